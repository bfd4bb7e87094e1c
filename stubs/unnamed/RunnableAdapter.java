// Stand-in for a back-invoked callback running a Runnable: only the members this project calls.
package unnamed;

import android.window.OnBackInvokedCallback;

public final class RunnableAdapter implements OnBackInvokedCallback {
    public final Runnable runnable;
    public final byte tag;

    public RunnableAdapter(Runnable runnable, byte tag) {
        this.runnable = runnable;
        this.tag = tag;
    }

    @Override
    public final void onBackInvoked() {
        this.runnable.run();
    }
}
