/*
 * Stateless singleton over the Android back-invocation API. It builds a callback around a g50
 * handler and registers or unregisters callbacks on a dispatcher that is passed as a plain Object.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class OnBackInvokedHelper
{
    public static final OnBackInvokedHelper INSTANCE;
    
    static {
        INSTANCE = new OnBackInvokedHelper();
    }
    
    public final OnBackInvokedCallback createCallback(final g50 onBack) {
        return new y5(onBack, (byte) 2);
    }
    
    /**
     * o must be an OnBackInvokedDispatcher and o2 an OnBackInvokedCallback, or the casts throw. n
     * is passed through as the callback priority.
     */
    public final void registerCallback(final Object o, final int n, final Object o2) {
        ((OnBackInvokedDispatcher)o).registerOnBackInvokedCallback(n, (OnBackInvokedCallback)o2);
    }
    
    public final void unregisterCallback(final Object o, final Object o2) {
        ((OnBackInvokedDispatcher)o).unregisterOnBackInvokedCallback((OnBackInvokedCallback)o2);
    }
}
