package unnamed

import java.util.concurrent.CancellationException

/**
 * Reads every element in order and sends it to collector; when consume is true the channel is
 * cancelled afterward, whether collection succeeded or failed.
 */
public suspend fun <T> emitAll(collector: c20<T>, channel: gl<T>, consume: Boolean) {
    var failure: Throwable? = null
    try {
        var it = channel.iterator()
        while (it.b()) {
            var next = it.c()
            collector.emit(next)
        }
    } catch (e: Throwable) {
        // Kept so the finally block can use this error as the cancellation cause. The same
        // exception is still rethrown to the caller.
        failure = e
        throw e
    } finally {
        if (consume) {
            // a normal end cancels without a cause; a failure is passed on as the cancellation cause
            channel.d(if (failure == null) null else (failure as? CancellationException) ?: CancellationException("Channel was consumed, consumer had failed").also { cancellationException: CancellationException ->
                cancellationException.initCause(failure)
            })
        }
    }
}
