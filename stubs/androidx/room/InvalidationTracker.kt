// Stand-in for androidx.room.InvalidationTracker: only the members this project calls.
package androidx.room

import java.util.Collections

class InvalidationTracker {
    // Observers registered for table changes; this stand-in database writes no tables, so none is
    // ever told of one.
    private val observers: MutableSet<Any> = Collections.synchronizedSet(LinkedHashSet())

    fun addObserver(observer: Any) {
        observers.add(observer)
    }

    fun removeObserver(observer: Any) {
        observers.remove(observer)
    }
}
