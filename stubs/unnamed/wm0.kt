// Stand-in for the coroutine main dispatcher holder under the name the Kotlin files use: only the members this project calls.
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

object wm0 {
    val a: CoroutineContext get() = Dispatchers.Main
}
