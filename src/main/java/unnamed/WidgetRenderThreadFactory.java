package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Creates the named daemon thread used for widget rendering.
 */
public final class WidgetRenderThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable r) {
        Thread t = new Thread(r, "FennoLinWidgetRender");
        // Daemon, so an unfinished render never keeps the JVM from exiting.
        t.setDaemon(true);
        return t;
    }
}
