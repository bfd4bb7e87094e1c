/*
 * Builds a Room-backed flow by passing the transaction flag, database, table names, query and
 * collector into lq, then running it through ji2.b.
 */
package unnamed

import androidx.room.RoomDatabase
import java.util.concurrent.Callable

class RoomFlowBuilder<R>(private val inTransaction: Boolean, private val database: RoomDatabase, private val tableNames: Array<String>, private val query: Callable<R>) {
    suspend fun collect(collector: c20<R>) {
        ji2.b(lq(inTransaction, database, collector, this.tableNames, this.query, null))
    }

}
