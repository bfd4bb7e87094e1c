// Stand-in for the coroutine runtime's context plus: only the members this project calls.
package unnamed;

public final class ContextCombiner {
    /** No coroutine context is built from these parts here: nothing on a job's path combines them. */
    public static TaskContext combine(TaskJob context, TaskContext other) {
        throw new UnsupportedOperationException("Coroutine contexts are not combined here");
    }
}
