// Stand-in for the Health Connect read request: only the members this project calls.
package unnamed

import kotlin.reflect.KClass

class RecordsReadRequest(
    @JvmField val recordType: KClass<*>,
    @JvmField val timeRange: TimeRange,
    @JvmField val pageSize: Int,
    @JvmField val pageToken: String?
)
