// Stand-in for a holder R8 merged from Play services' task executors and a transport client's context holder: only the members this project calls.
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
    /** Runs listeners on one background thread. */
    public static final Executor BACKGROUND = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ExecutorHolder-background");
        thread.setDaemon(true);
        return thread;
    });

    public final Context context;
    public final ExecutorProvider provider;

    public ExecutorHolder(Context context, ExecutorProvider provider) {
        this.context = context;
        this.provider = provider;
    }
}
