/*
 * Wraps a task loader so that its pending work can run as a Runnable and can be posted to the main
 * thread. The constructor builds a TaskFuture around this object and a background callable.
 * postToMain lazily creates one main-looper Handler shared by every instance and posts a
 * HandlerRunnable that carries the token.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public final class MainThreadTask implements Runnable {
    public final TaskFuture scheduler;
    public final TaskLoader task;

    public volatile int state;

    public final AtomicBoolean running;
    public final AtomicBoolean finished;

    public boolean pending;

    public static Handler mainHandler;

    public MainThreadTask(TaskLoader am) {
        this.state = 1;
        this.running = new AtomicBoolean();
        this.finished = new AtomicBoolean();
        this.task = am;
        BackgroundCallable callback = new BackgroundCallable(this, (byte)1);
        this.scheduler = new TaskFuture(this, callback);
    }

    public final void postToMain(Object token) {
        Handler handler;
        // Locking on the class stops two threads from each creating a Handler, so every instance
        // posts through the same one.
        synchronized (MainThreadTask.class) {
            handler = mainHandler;
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
                mainHandler = handler;
            }
        }
        handler.post(new HandlerRunnable((byte)6, this, token, false));
    }

    @Override
    public final void run() {
        // The flag is cleared before the loader runs, so it already reads false while the task
        // executes.
        this.pending = false;
        this.task.executePendingTask();
    }
}
