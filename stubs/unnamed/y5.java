// Stand-in for a back-invoked callback running a Runnable (short name): only the members this project calls.
package unnamed;

import android.window.OnBackInvokedCallback;

public final class y5 implements OnBackInvokedCallback {
    public final Runnable runnable;
    public final byte tag;

    public y5(Runnable runnable, byte tag) {
        this.runnable = runnable;
        this.tag = tag;
    }

    @Override
    public final void onBackInvoked() {
        this.runnable.run();
    }
}
