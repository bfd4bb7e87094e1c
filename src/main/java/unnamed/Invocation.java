/*
 * Wires a FailureCallback, its FutureValue completer and a PendingFuture to one another, runs the
 * task with that context, and returns the future. An exception from the task fails the future
 * instead of propagating.
 */
package unnamed;

public abstract class Invocation {
    public static PendingFuture execute(Task task) {
        FailureCallback context = new FailureCallback();
        FutureValue completer = new FutureValue();
        context.completer = completer;
        PendingFuture future = new PendingFuture(context);
        context.future = future;
        // Labels the context with the task's class until a non-null result replaces it.
        context.owner = task.getClass();
        try {
            Object result = task.run(context);
            if (result != null) {
                context.owner = result;
                return future;
            }
            return future;
        } catch (Exception e) {
            future.fail(e);
            return future;
        }
    }
}
