// Stand-in for the coroutine scope builder under the name the Kotlin files use: only the members this project calls.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

object ji2 {
    suspend fun <R> b(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)
}
