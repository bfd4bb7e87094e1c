// Stand-in for an R8-merged AndroidX thread factory: only the members this project calls.
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class WorkerThreadFactory implements ThreadFactory {
    public final byte kind;

    public WorkerThreadFactory(byte kind) {
        this.kind = kind;
    }

    @Override public Thread newThread(Runnable r) {
        Thread thread = new Thread(r);
        thread.setDaemon(true);
        return thread;
    }
}
