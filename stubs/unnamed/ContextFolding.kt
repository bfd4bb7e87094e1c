// Stand-in for the coroutine context folding a new coroutine does: only the members this project calls.
package unnamed

import kotlin.coroutines.CoroutineContext

object ContextFolding {
    // kotlinx copies thread-context elements here; no element of this app keeps thread state, so
    // an empty flow context leaves the scope's context as it is. A flow context in this project's
    // runtime types that holds elements has no kotlinx form, and is refused.
    fun plusContexts(left: CoroutineContext, right: unnamed.CoroutineContext, isNewCoroutine: Boolean): CoroutineContext {
        require(right === ContextKey.INSTANCE) { "flow context $right has no kotlinx form" }
        return left
    }
}
