/*
 * Loads b90 records for a millisecond window, samples them at periodMillis and passes them to the
 * sink as EntryValues. If the package is missing from parser.e().q(), the sink's onEmpty is
 * called; any exception calls onError; otherwise onLoaded receives the sampled list. Every sink
 * call runs inside cf2.b(wm0.a).
 */
package unnamed

import android.content.Context
import java.time.Instant

class UsageStatsLoader(
    private val source: MetadataRepo,
    private val startMillis: Long,
    private val endMillis: Long,
    private val periodMillis: Long,
    private val sink: ReadingLoadCallback,
) {
    suspend fun load() {
        try {
            val context = source.context as Context
            val parser = u70.a(v70.g, context)
            val dateRange = parser.e().q()

            if (!dateRange.contains(source.packageName as String)) {
                cf2.b(wm0.a) {
                    sink.onEmpty()
                }
                return
            }

            val recordTypeClass = b90::class.java.kotlin
            // widen the queried range by two minutes on each side
            val begin = startMillis - 2 * 60 * 1000L
            // The margin is 120,000 ms; for example, startMillis 1,000,000 and endMillis 1,600,000
            // query 880,000 to 1,720,000.
            val end = endMillis + 2 * 60 * 1000L
            val startTime = Instant.ofEpochMilli(begin)
            val endTime = Instant.ofEpochMilli(end)
            // If this fails, the IllegalArgumentException is caught below and reported through
            // onError; this happens when endMillis is at most startMillis minus 240,000.
            require(startTime.isBefore(endTime)) { "end time needs be after start time" }
            val request = e01(
                recordTypeClass,
                zc1(startTime, endTime),
                100,
                null
            )

            val records = source.query(parser, request)

            val entries = ArrayList<EntryValues>()
            // The sampler gets the original startMillis and endMillis, while the query used the
            // widened range.
            for (stored in ReadingSampler.sample(source.convert(records), periodMillis, startMillis, endMillis)) {
                entries.add(EntryValues(stored.value, stored.timestamp, stored.source, false))
            }
            cf2.b(wm0.a) {
                sink.onLoaded(entries)
            }
        } catch (helpTips: SecurityException) {
            cf2.b(wm0.a) {
                sink.onError()
            }
        } catch (e: Exception) {
            cf2.b(wm0.a) {
                sink.onError()
            }
        }
    }
}
