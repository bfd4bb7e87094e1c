/*
 * Each new thread first lowers its own priority, since Process.setThreadPriority with one argument
 * acts on the calling thread, then runs the task; every thread gets the same name and, as a
 * daemon, never keeps the runtime alive by itself.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * The widget refresh thread: a daemon in the background priority band.
 */
public final class WidgetThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(() -> {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, "fennolin-widget");
        thread.setDaemon(true);
        return thread;
    }
}
