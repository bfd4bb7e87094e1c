// Stand-in for the coroutine job that a scoped block completes: only the members this project calls.
package unnamed;

import java.util.concurrent.CancellationException;

public interface JobCoroutine {
    Object completeWith(Object state);

    CancellationException getCancellationException();
}
