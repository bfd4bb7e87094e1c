// Stand-in for AndroidX activity's back-invoked callback factory: only the members this project calls.
package unnamed;

import android.window.OnBackInvokedCallback;

public abstract class BackCallbackFactoryBase {
    public abstract OnBackInvokedCallback createCallback(BackEventListener callback);
}
