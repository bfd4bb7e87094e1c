/*
 * Job that can also report and receive cancellation through a CancellationException.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface CancellableJob extends Job {
    boolean isCancelled();

    void cancel(CancellationException cancellationException);
}
