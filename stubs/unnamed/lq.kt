// Stand-in for Room's flow body under the name the Kotlin files use: only the members this project calls.
package unnamed

import kotlin.Unit
import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation

class lq<R>(
    private val inTransaction: Boolean,
    private val database: RoomDatabase,
    private val collector: c20<R>,
    private val tableNames: Array<String>,
    private val query: Callable<R>,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {
    // Emits the query's result, then waits as a Room flow does: it re-runs only when one of
    // tableNames is invalidated, which this stand-in database never reports, and it never ends
    // by itself.
    override suspend fun invoke(scope: CoroutineScope) {
        // Ignores inTransaction, while Room runs the query inside a transaction when it is true.
        collector.emit(withContext(Dispatchers.IO) { query.call() })
        awaitCancellation()
    }
}
