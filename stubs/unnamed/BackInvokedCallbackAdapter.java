// Stand-in for AndroidX activity's back-invoked callback adapter: only the members this project calls.
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {
    public final BackCallbackFactoryBase factory;
    public final BackEventListener listener;

    public BackInvokedCallbackAdapter(BackCallbackFactoryBase factory, BackEventListener listener) {
        this.factory = factory;
        this.listener = listener;
    }

    /** No factory in this project is handed to a dispatcher, so no back event reaches here. */
    @Override
    public final void onBackInvoked() {
    }
}
