/*
 * Process-wide holder that lazily creates one ContextClient. Every later call returns that same
 * client, whatever context is passed.
 */
package unnamed;

import android.content.Context;

public final class ManagerHolder {
    public static final ManagerHolder INSTANCE;
    public ContextClient manager;

    static {
        ManagerHolder holder = new ManagerHolder();
        holder.manager = null;
        INSTANCE = holder;
    }

    public static ContextClient getManager(Context context) {
        ManagerHolder holder = INSTANCE;
        // Locking the singleton makes the null check and the creation one step, so concurrent
        // first callers share a single client.
        synchronized (holder) {
            ContextClient manager = holder.manager;
            if (manager == null) {
                // Prefers the application context so the cached client does not keep a
                // shorter-lived context alive. It falls back to the given context when the
                // application context is null.
                Context appContext = (context.getApplicationContext() != null) ? context.getApplicationContext() : context;
                manager = new ContextClient(appContext, (byte) 3);
                holder.manager = manager;
            }
            return manager;
        }
    }
}
