// Stand-in for androidx.room.RoomDatabase: only the members this project calls.
package androidx.room

abstract class RoomDatabase {
    val invalidationTracker: InvalidationTracker = InvalidationTracker()
}
