/*
 * Loads tracked records around a given time and hands the outcome to state on the main dispatcher.
 * It checks that the required permission is granted, reads records in a window set by first and
 * filters them around previous. If none match, it falls back to the latest record of the past
 * week, marked with a true flag. Failures become state updates of kind 1 or 2.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.Instant

class WorkHistoryLoader(
    private val workManager: MetadataRepo,
    private val previous: Long,
    private val first: String,
    private val state: ContextProvider
) {
    suspend fun load() {
        // A SecurityException anywhere below maps to kind 1 before the general handler can turn it
        // into kind 2.
        try {
            val context = workManager.context as Context
            val manager = ExtensionRegistry2.getInstance(context)

            val granted = manager.history().get()
            if (!granted.contains(workManager.permission as String)) {
                // kind 0: permission missing
                withContext(Dispatchers.Main, HistoryStateUpdate(state, 0))
                return
            }

            // six hours around the given time, cut off on the side named by first
            val instant = Instant.ofEpochMilli(previous)
            // First "AFTER" gives [instant, instant + 6 h], "BEFORE" gives [instant − 6 h,
            // instant], and any other value a twelve-hour window centred on instant.
            val start = if (first == "AFTER") instant else instant.minusSeconds(21600L)
            val end = if (first != "BEFORE") instant.plusSeconds(21600L) else instant
            if (!start.isBefore(end)) {
                throw IllegalArgumentException("end time needs be after start time")
            }
            val records = workManager.read(manager, RecordsReadRequest(TrackedRecord::class, TimeRange(start, end), 1000, null))

            val matching = HistoryFilter.filterAround(previous, first, workManager.parse(records))
            val entries: List<HistoryItem> = if (matching.isNotEmpty()) {
                matching.map { HistoryItem(it.kind, it.time, it.text, false) }
            } else {
                // nothing found: fall back to the latest entry of the past week
                val weekAgo = Instant.now().minusSeconds(604800L)
                val now = Instant.now()
                if (!weekAgo.isBefore(now)) {
                    throw IllegalArgumentException("end time needs be after start time")
                }
                val recent = workManager.read(manager, RecordsReadRequest(TrackedRecord::class, TimeRange(weekAgo, now), 1000, null))
                val latest = workManager.parse(recent).maxByOrNull { it.time }
                // An empty week yields an empty list, still delivered as a result rather than as a
                // state kind.
                if (latest == null) {
                    emptyList()
                } else {
                    listOf(HistoryItem(latest.kind, latest.time, latest.text, true))
                }
            }

            withContext(Dispatchers.Main, HistoryResultUpdate(state, entries, 0))
        } catch (e: SecurityException) {
            // kind 1: access denied
            withContext(Dispatchers.Main, HistoryStateUpdate(state, 1))
        } catch (e: Exception) {
            // kind 2: any other failure
            withContext(Dispatchers.Main, HistoryStateUpdate(state, 2))
        }
    }
}
