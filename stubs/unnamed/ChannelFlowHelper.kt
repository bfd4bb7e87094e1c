// Stand-in for the kotlinx flow helper that runs a block undispatched, where the app's own coroutine runtime meets kotlinx: only the members this project calls.
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object ChannelFlowHelper {
    // Runs block on value in this thread with newContext's thread state; the block's end resumes
    // continuation.
    @JvmStatic
    fun withContextUndispatched(newContext: CoroutineContext, value: Any?, countOrElement: Any?, block: suspend (Any?) -> kotlin.Unit, continuation: Continuation2): Any? {
        val oldState = ThreadContextUtils.updateThreadContext(newContext, countOrElement)
        try {
            // Unlike kotlinx, where the block's continuation carries newContext, start gives it an
            // empty context, so the block sees no job, dispatcher or other element of newContext.
            return start(continuation) { block(value) }
        } finally {
            ThreadContextUtils.restoreThreadContext(newContext, oldState)
        }
    }

    // Runs block as a kotlinx coroutine for the app runtime's continuation: its result at once, or
    // the app runtime's suspension marker, and continuation is resumed when the block ends.
    @JvmStatic
    fun start(continuation: Continuation2, block: suspend () -> Any?): Any? {
        val result = block.startCoroutineUninterceptedOrReturn(Continuation(EmptyCoroutineContext) { outcome ->
            continuation.resumeWith(outcome.getOrElse { FailedResult(it) })
        })
        return if (result === COROUTINE_SUSPENDED) CoroutineSingletons.COROUTINE_SUSPENDED else result
    }

    // A kotlinx emit into the app runtime's collector.
    @JvmStatic
    fun emit(collector: unnamed.FlowCollector, value: Any?, continuation: Continuation<kotlin.Unit>): Any? {
        val result = collector.emit(value, continuation(continuation))
        return if (result === CoroutineSingletons.COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else kotlin.Unit
    }

    // A kotlinx continuation as the app runtime's: a FailedResult resumes it with its exception.
    @JvmStatic
    fun <T> continuation(continuation: Continuation<T>): Continuation2 = object : Continuation2 {
        override fun getContext(): CoroutineContext = ContextKey.INSTANCE

        @Suppress("UNCHECKED_CAST")
        override fun resumeWith(result: Any?) {
            val failure = ResultFailures.extractFailure(result)
            continuation.resumeWith(if (failure == null) Result.success(result as T) else Result.failure(failure))
        }
    }

    // A kotlinx collector as the app runtime's.
    @JvmStatic
    fun collector(collector: FlowCollector<Any?>): unnamed.FlowCollector =
        collector as? unnamed.FlowCollector ?: unnamed.FlowCollector { value, continuation -> start(continuation) { collector.emit(value) } }
}
