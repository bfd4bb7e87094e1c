// Stand-in for the AndroidX loader library: only the members this project calls.
package unnamed;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/** Runs the task's work; when done, posts the result to the main thread unless the work already posted it. */
public final class TaskFuture extends FutureTask {
    public final MainThreadTask task;

    public TaskFuture(MainThreadTask task, Callable work) {
        super(work);
        this.task = task;
    }

    @Override
    protected final void done() {
        Object result;
        try {
            result = get();
        } catch (InterruptedException e) {
            Log.w("AsyncTask", e);
            return;
        } catch (ExecutionException e) {
            throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
        } catch (CancellationException e) {
            result = null;
        }
        if (!this.task.finished.get()) {
            this.task.postToMain(result);
        }
    }
}
