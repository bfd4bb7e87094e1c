// Stand-in for AndroidX Loader's async task: only the members this project calls.
package unnamed;

/** Kind 6 finishes a loader task on the main thread and hands its result to the loader. */
public final class HandlerRunnable implements Runnable {
    public final byte kind;
    public final MainThreadTask task;
    public final Object result;
    public final boolean flag;

    public HandlerRunnable(byte kind, MainThreadTask task, Object result, boolean flag) {
        this.kind = kind;
        this.task = task;
        this.result = result;
        this.flag = flag;
    }

    @Override
    public void run() {
        MainThreadTask task = this.task;
        task.task.dispatchOnLoadComplete(task, this.result);
        task.state = 3;
    }
}
