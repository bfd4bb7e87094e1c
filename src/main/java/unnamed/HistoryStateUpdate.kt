/*
 * The no-result counterpart of HistoryResultUpdate: history becomes null rather than an empty
 * list, and the kind alone carries the reason.
 */
package unnamed

import kotlin.Unit
import kotlinx.coroutines.CoroutineScope

/** Hands the history holder no entries and the kind saying why: 0 permission missing, 1 access denied, 2 failure. */
class HistoryStateUpdate(private val state: ContextProvider, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.history = null
        state.historyKind = kind
    }
}
