/*
 * Contract for a task that reports completion to callbacks, each run on the executor given when it
 * was added, and lets a callback be removed again.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface AsyncTask {
    void addOnCompleteListener(Executor executor, ResultCallback3 callback);

    void removeListener(ResultCallback3 callback);
}
