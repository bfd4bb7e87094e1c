/*
 * A suspend function object that writes the entries and kind into the shared holder when invoked;
 * the scope argument is not used.
 */
package unnamed

import kotlin.Unit
import kotlinx.coroutines.CoroutineScope

/** Hands the history holder the entries a load found, with their kind. */
class HistoryResultUpdate(private val state: ContextProvider, private val entries: List<HistoryItem>, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.history = entries
        state.historyKind = kind
    }
}
