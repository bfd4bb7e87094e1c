// Stand-in for the coroutine helper that emits a channel's elements into a collector: only the members this project calls.
package unnamed

object ChannelEmitter {
    suspend fun <T> emitAll(collector: c20<T>, channel: gl<T>, consume: Boolean) {
        unnamed.emitAll(collector, channel, consume)
    }
}
