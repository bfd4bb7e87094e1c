// Stand-in for the coroutine receive channel under the name the Kotlin files use: only the members this project calls.
package unnamed

import java.util.concurrent.CancellationException

interface gl<E> {
    fun iterator(): Iterator<E>

    // cancels the channel; a null cause means a normal end
    fun d(cause: CancellationException?)

    interface Iterator<E> {
        // suspends until an element is there (true) or the channel is closed (false)
        suspend fun b(): Boolean

        fun c(): E
    }
}
