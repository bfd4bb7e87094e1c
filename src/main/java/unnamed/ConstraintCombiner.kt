/*
 * Combines several flows into one stream of combined values. Each input flow is collected in its
 * own coroutine in scope, sending index-tagged values to a shared channel, and the last flow to
 * finish closes it. The receiving loop keeps the latest value per index in arr and calls combiner
 * only once every index has produced at least one value.
 */
package unnamed

import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

suspend fun ConstraintCombiner(
    scope: CoroutineScope,
    flows: Array<Flow<Any?>>,
    resultSupplier: () -> Array<Any?>?,
    combiner: suspend (FlowCollector<Any?>, Array<Any?>) -> Unit,
    collector: FlowCollector<Any?>
) {
    val t = flows.size
    if (t == 0) return
    // Every slot starts as UNSET, so the first value for each index can be told apart and counted
    // down in remaining.
    val arr = Array<Any?>(t) { AmountCacheKt.UNSET }
    val channel = Channel<IndexedValue<Any?>>(t)
    val activeFlows = AtomicInteger(t)

    for (i in 0 until t) {
        scope.launch {
            flows[i].collect { value ->
                channel.send(IndexedValue(i, value))
            }

            val stillActive = activeFlows.decrementAndGet()
            if (stillActive == 0) {
                channel.close()
            }
        }
    }

    // epoch in which each index last took a value
    val receivedEpochs = ByteArray(t)
    var epoch: Byte = 0
    var remaining = t

    while (true) {
        epoch++
        var element = channel.receiveCatching().getOrNull() ?: break
        // take what is already buffered, at most one value per index in an epoch
        while (true) {
            val index = element.index
            val previous = arr[index]
            arr[index] = element.value

            if (previous === AmountCacheKt.UNSET) {
                remaining--
            }

            // A second value for an index within one epoch is stored but ends the batch, so
            // combiner runs before any later value.
            if (receivedEpochs[index] == epoch) {
                break
            }
            receivedEpochs[index] = epoch
            element = channel.tryReceive().getOrNull() ?: break
        }

        // With two flows, (0,a) leaves remaining at 1 and emits nothing, then (1,b) makes it 0 and
        // combiner gets [a, b].
        if (remaining == 0) {
            val results = resultSupplier()
            if (results == null) {
                combiner(collector, arr)
            } else {
                arr.copyInto(results)
                combiner(collector, results)
            }
        }
    }
}
