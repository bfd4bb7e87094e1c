/*
 * Runs one of three suspend actions picked by kind: 0 collects target's buffered flow into a
 * producer scope, 1 collects its constraints flow, any other value emits the receiver to target.
 */
package unnamed

import kotlin.Unit
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

class DispatchingLambda(
    private val target: Any?,
    private val kind: Byte
) : suspend (Any?) -> Unit {
    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            0.toByte() -> (target as AbstractChannelFlow).collectBufferedFlow(receiver as ProducerScope<Any?>)
            1.toByte() -> (target as ConstraintCombinerScope).collectConstraintsFlow(receiver as FlowCollector<Any?>)
            else -> (target as FlowCollector<Any?>).emit(receiver)
        }
    }
}
