// Stand-in for a task-completion listener (implementers take the finished task under either of its two types; each default passes the call to the other): only the members this project calls.
package unnamed;

public interface CompletionListener {
    default void onComplete(TaskHandle task) {
        onComplete((CompletedTask) (Object) task);
    }

    default void onComplete(CompletedTask task) {
        onComplete((TaskHandle) (Object) task);
    }
}
