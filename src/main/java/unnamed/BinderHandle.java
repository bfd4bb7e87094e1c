/*
 * Passes its binder, string and byte straight to BinderProxy2 unchanged.
 */
package unnamed;

import android.os.IBinder;

public final class BinderHandle extends BinderProxy2 {
    public BinderHandle(IBinder iBinder, String string, byte by) {
        super(iBinder, string, by);
    }
}
