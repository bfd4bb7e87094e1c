/*
 * Turns Room invalidation signals into query results: the observer is registered first, each
 * signal from observerChannel re-runs flowHelper and sends its result, and the loop ends when that
 * channel closes.
 */
package unnamed

import androidx.room.RoomDatabase
import kotlinx.coroutines.channels.Channel
import java.util.concurrent.Callable

class RoomInvalidationRunner(
    private val database: RoomDatabase,
    private val observer: AlertDialogController,
    private val observerChannel: Channel<Any?>,
    private val flowHelper: Callable<Any?>,
    private val resultChannel: Channel<Any?>
) {
    suspend fun run() {
        database.invalidationTracker.addObserver(observer)
        try {
            val signals = observerChannel.iterator()
            // every invalidation signal re-runs the query and sends its result
            while (signals.hasNext()) {
                signals.next()
                val result = flowHelper.call()
                resultChannel.send(result)
            }
        } finally {
            database.invalidationTracker.removeObserver(observer)
        }
    }
}
