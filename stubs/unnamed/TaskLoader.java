// Stand-in for the AndroidX loader library: only the members this project calls.
package unnamed;

public interface TaskLoader {
    void executePendingTask();

    /** Takes a finished task's result. */
    void dispatchOnLoadComplete(MainThreadTask task, Object data);
}
