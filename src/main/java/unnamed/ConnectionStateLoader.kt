/*
 * Reports to the callback whether the repository's package appears in the collection returned by
 * parser.e().q() and, if it does, whether any b90 records exist in the past day. A null result
 * covers both "not listed" and any exception; otherwise the result is CONNECTED_NO_DATA or
 * CONNECTED_DATA_AVAILABLE. Every result is handed to the callback inside cf2.b(wm0.a).
 */
package unnamed

import android.content.Context
import java.time.Instant
import java.util.function.Consumer

class ConnectionStateLoader(
    private val source: MetadataRepo,
    private val callback: Consumer<HealthPermissionType?>
) {

    suspend fun load() {
        try {
            val context = source.context as Context
            val parser = u70.a(v70.g, context)
            val packages = parser.e().q()
            val isConnected = packages.contains(source.packageName as String)

            if (!isConnected) {
                cf2.b(wm0.a) {
                    callback.accept(null)
                }
                return
            }

            val endTime = Instant.now()
            val recordTypeClass = b90::class.java.kotlin
            // 24 * 3600 is 86,400 seconds, so the window runs from one day before now up to now,
            // and the require below always passes.
            val startTime = endTime.minusSeconds(24 * 3600)
            require(startTime.isBefore(endTime)) { "end time needs be after start time" }
            val request = e01(
                recordTypeClass,
                zc1(startTime, endTime),
                500,
                null
            )

            val records = source.query(parser, request)
            val hotPlugMetricList = source.convert(records)
            val list = ArrayList<EntryValues>()
            for (stored in hotPlugMetricList) {
                list.add(EntryValues(stored.value, stored.timestamp, stored.source, false))
            }
            val sortByDescList = list.sortedByDescending { it.timestamp }
            // Only whether the list is empty decides the state below: any record in the window
            // gives CONNECTED_DATA_AVAILABLE.
            val latestWriterSource = if (sortByDescList.isEmpty()) null else sortByDescList[sortByDescList.size - 1]

            val state = if (latestWriterSource == null) {
                HealthPermissionType.CONNECTED_NO_DATA
            } else {
                HealthPermissionType.CONNECTED_DATA_AVAILABLE
            }

            var huamiCount = 0
            for (entry in sortByDescList) {
                if ("com.xiaomi.wearable" == entry.source) huamiCount++
            }

            cf2.b(wm0.a) {
                callback.accept(state)
            }
        } catch (helpTips: SecurityException) {
            cf2.b(wm0.a) {
                callback.accept(null)
            }
        } catch (e: Exception) {
            cf2.b(wm0.a) {
                callback.accept(null)
            }
        }
    }
}
