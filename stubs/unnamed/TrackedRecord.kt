// Stand-in for the Health Connect record type the history loader reads: only the members this project calls.
package unnamed

// One record: its kind, its time in epoch milliseconds and its text.
class TrackedRecord(@JvmField val kind: Int, @JvmField val time: Long, @JvmField val text: String)
