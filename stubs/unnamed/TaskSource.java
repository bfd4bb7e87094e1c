// Stand-in for the Play services tasks library: only the members this project calls.
package unnamed;

/** Completes its task once, with a result or an exception; later calls change nothing. */
public class TaskSource {
    public final Completion task = new Completion();

    public final void complete(Object result) {
        this.task.finish(result, null);
    }

    public final void setException(Exception exception) {
        this.task.finish(null, exception);
    }

    public static final class Completion extends TaskHandle {
        public boolean done;
        public Object result;
        public Exception exception;

        public final synchronized void finish(Object result, Exception exception) {
            // A second completion is ignored; Play services' TaskCompletionSource throws
            // IllegalStateException from setResult or setException instead.
            if (this.done) {
                return;
            }
            this.done = true;
            this.result = result;
            this.exception = exception;
        }

        public final void complete() {
            finish(null, null);
        }

        /** The result; a failed task throws its exception. */
        public final synchronized Object e() {
            if (!this.done) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (this.exception != null) {
                // Play services' getResult wraps it in RuntimeExecutionException instead.
                throw new RuntimeException(this.exception);
            }
            return this.result;
        }

        @Override
        public final synchronized boolean isSuccessful() {
            return this.done && this.exception == null;
        }
    }
}
