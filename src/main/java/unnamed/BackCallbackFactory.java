/*
 * Builds platform OnBackInvokedCallback objects by wrapping a BackEventListener in an adapter that
 * also receives this factory.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory extends BackCallbackFactoryBase {
    @Override
    public final OnBackInvokedCallback createCallback(BackEventListener callback) {
        return new BackInvokedCallbackAdapter(this, callback);
    }
}
