// Stand-in for the coroutine context switch under the name the Kotlin files use: only the members this project calls.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

object cf2 {
    suspend fun <T> b(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)
}
