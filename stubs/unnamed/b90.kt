// Stand-in for the Health Connect record type the loaders read: only the members this project calls.
package unnamed

// One heart-rate reading: beats per minute, its time in epoch milliseconds and the app that wrote it.
class b90(@JvmField val bpm: Int, @JvmField val time: Long, @JvmField val packageName: String)
