// Stand-in for the coroutine producer that fills a channel: only the members this project calls.
package unnamed

import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

class ChannelProducer(
    override val coroutineContext: CoroutineContext,
    private val buffer: Channel<Any?>
) : ProducerScope<Any?>, SendChannel<Any?> by buffer, gl<Any?> {
    override val channel: SendChannel<Any?> get() = this

    // runs block on receiver in this producer's context; the channel closes when it ends,
    // with the failure as cause when it fails
    fun start(start: CoroutineStart, receiver: Any?, block: suspend (Any?) -> Unit) {
        CoroutineScope(coroutineContext).launch(start = start) {
            try {
                block(receiver)
                buffer.close()
            } catch (e: Throwable) {
                buffer.close(e)
                throw e
            }
        }
    }

    override fun iterator(): gl.Iterator<Any?> {
        val source = buffer.iterator()
        return object : gl.Iterator<Any?> {
            override suspend fun b(): Boolean = source.hasNext()

            override fun c(): Any? = source.next()
        }
    }

    override fun d(cause: CancellationException?) {
        buffer.cancel(cause)
    }
}
