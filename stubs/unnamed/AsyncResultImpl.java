// Stand-in for Play services' task implementation: only the members this project calls.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/** Completes once, with a value or an exception; failure listeners run when it fails. */
public final class AsyncResultImpl extends AsyncResult {
    public final ArrayList pending = new ArrayList();
    public boolean complete;
    public Object result;
    public Exception exception;

    public final synchronized AsyncResultImpl addFailureListener(Executor executor, LongSetOnFailureListener listener) {
        if (!this.complete) {
            this.pending.add(new Object[]{executor, listener});
        } else if (this.exception != null) {
            Exception e = this.exception;
            executor.execute(() -> listener.onFailure(e));
        }
        return this;
    }

    /**
     * Takes a null exception without complaint, unlike Play services, which throws a
     * NullPointerException for it.
     */
    public final void setException(Exception e) {
        ArrayList listeners;
        synchronized (this) {
            if (this.complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.exception = e;
            listeners = new ArrayList(this.pending);
            this.pending.clear();
        }
        for (Object entry : listeners) {
            Object[] pair = (Object[]) entry;
            LongSetOnFailureListener listener = (LongSetOnFailureListener) pair[1];
            ((Executor) pair[0]).execute(() -> listener.onFailure(e));
        }
    }
}
