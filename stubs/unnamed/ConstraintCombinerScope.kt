// Stand-in for the coroutine combine flow that collects its sources: only the members this project calls.
package unnamed

import kotlinx.coroutines.flow.FlowCollector

interface ConstraintCombinerScope {
    suspend fun collectConstraintsFlow(collector: FlowCollector<Any?>)
}
