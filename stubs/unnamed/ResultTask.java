// Stand-in for the Play services task: only the members this project calls.
package unnamed;

public final class ResultTask {
    public boolean complete;
    public Object result;
    public Exception exception;

    public final synchronized boolean isSuccessful() {
        return this.complete && this.exception == null;
    }

    public final synchronized Object getResult() {
        if (!this.complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (this.exception != null) {
            // This is a plain RuntimeException here; Play services throws its
            // RuntimeExecutionException subclass.
            throw new RuntimeException(this.exception);
        }
        return this.result;
    }
}
