package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.ContinuationInterceptor

class ChannelFlowProducer(
    private val collector: FlowCollector<Any?>,
    private val flow: AbstractChannelFlow
) : CoroutineBlock {
    // The app's own runtime runs this block with its scope and continuation; produce runs as a
    // kotlinx coroutine in a scope of its own.
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        ChannelFlowHelper.start(continuation as Continuation2) { kotlinx.coroutines.coroutineScope { produce(this) } }

    suspend fun produce(scope: CoroutineScope) {
        // Capacity -3 is turned into -2 for the channel; every other value is used as given.
        val capacity = if (flow.capacity == -3) -2 else flow.capacity

        val block = DispatchingLambda(flow, 0)

        val channel = Channel<Any?>(capacity, flow.onBufferOverflow)

        val combined = ContextFolding.plusContexts(
            scope.coroutineContext,
            flow.context,
            true
        )

        // a context without its own dispatcher runs on the default one
        val context = if (combined !== Dispatchers.Default && combined[ContinuationInterceptor] == null) {
            combined + Dispatchers.Default
        } else {
            combined
        }

        val producer = ChannelProducer(context, channel)

        // ATOMIC start makes the block begin running even if the scope is cancelled before it is
        // dispatched.
        producer.start(CoroutineStart.ATOMIC, producer, block)

        // The collector receives everything the producer sends into the channel.
        ChannelEmitter.emitAll(collector, producer, true)
    }
}
