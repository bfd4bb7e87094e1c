// Stand-in for the coroutine channel flow's producer body: only the members this project calls.
package unnamed

import kotlin.Unit
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Runs the flow's produce step, which is written against this project's runtime types, and sends
// what it produces into the kotlinx producer scope.
suspend fun AbstractChannelFlow.collectBufferedFlow(scope: ProducerScope<Any?>) {
    val flow = this
    suspendCancellableCoroutine<Unit> { cont ->
        val completion = object : Continuation2 {
            override fun getContext(): unnamed.CoroutineContext = flow.context

            override fun resumeWith(result: Any?) {
                val failure = ResultFailures.extractFailure(result)
                if (failure == null) cont.resume(Unit) else cont.resumeWithException(failure)
            }
        }
        // A full buffer holds the producing thread until the collector takes an element.
        val sender = object : unnamed.ProducerScope {
            override fun send(element: Any?, continuation: Continuation2): Any? {
                scope.trySendBlocking(element).getOrThrow()
                return UnitValue.INSTANCE
            }
        }
        val result = try {
            flow.produce(sender, completion)
        } catch (e: Throwable) {
            cont.resumeWithException(e)
            return@suspendCancellableCoroutine
        }
        if (result !== CoroutineIntrinsics.COROUTINE_SUSPENDED) {
            cont.resume(Unit)
        }
    }
}
