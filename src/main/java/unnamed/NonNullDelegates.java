/*
 * Combines a TaskJob with a TaskContext by passing both to ContextCombiner.combine.
 */
package unnamed;

public abstract class NonNullDelegates {
    public static TaskContext delegate(TaskJob context, TaskContext nonNullValue) {
        return ContextCombiner.combine(context, nonNullValue);
    }
}
