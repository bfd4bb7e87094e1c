// Stand-in for the coroutine channel flow operator that collects its upstream: only the members this project calls.
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

typealias ConstraintCombinerScope = ConflatedCollectFlow

// Collects the upstream flow into collector.
suspend fun ConflatedCollectFlow.collectConstraintsFlow(collector: FlowCollector<Any?>) {
    suspendCoroutineUninterceptedOrReturn<kotlin.Unit> { continuation ->
        val result = collectUpstream(ChannelFlowHelper.collector(collector), ChannelFlowHelper.continuation(continuation))
        if (result === CoroutineSingletons.COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else kotlin.Unit
    }
}
