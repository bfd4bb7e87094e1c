/*
 * Wraps another StateResult, passes size, format, holder, event, frame and image queries to it,
 * and adds close listeners. close() closes the delegate first and then calls each listener with
 * this wrapper. If delegate.close throws, no listener runs.
 */
package unnamed;

import android.media.Image;

import java.util.HashSet;

public abstract class ForwardingImageProxy implements StateResult {
    /**
     * lock guards closeListeners, both for adding and for the snapshot taken in close.
     */
    public final Object lock = new Object();
    public final HashSet closeListeners = new HashSet<>();
    public final StateResult delegate;

    public ForwardingImageProxy(StateResult stateResult) {
        delegate = stateResult;
    }

    @Override
    public int getWidth() {
        return delegate.getWidth();
    }

    public final void addOnImageCloseListener(ResultHandler listener) {
        synchronized (lock) {
            // The HashSet keeps one entry per listener, so adding the same listener twice still
            // notifies it once.
            closeListeners.add(listener);
        }
    }

    @Override
    public int getHeight() {
        return delegate.getHeight();
    }

    @Override
    public void close() {
        try {
            delegate.close();
            HashSet hashSet;
            synchronized (lock) {
                // Listeners run on a copy taken under the lock, so they are called without holding
                // it and can add listeners without disturbing the loop.
                hashSet = new HashSet<>(closeListeners);
            }
            for (ResultHandler listener : (HashSet<ResultHandler>) hashSet) {
                listener.handle(this);
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or unchecked, leaves close unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int getFormat() {
        return delegate.getFormat();
    }

    @Override
    public final TextHolder[] getHolders() {
        return delegate.getHolders();
    }

    @Override
    public LogEventSource getEventSource() {
        return delegate.getEventSource();
    }

    @Override
    public FrameInfo getFrameInfo() {
        return delegate.getFrameInfo();
    }

    @Override
    public final Image getImage() {
        return delegate.getImage();
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
