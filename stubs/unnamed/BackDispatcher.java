// Stand-in for the AndroidX back-press dispatcher: only the members this project calls.
package unnamed;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The activity's back dispatcher: the last added callback handles back first.
 */
public final class BackDispatcher {
    public final Activity activity;
    public final ArrayList<BackNavigationCallback> callbacks = new ArrayList<>();

    public BackDispatcher(Activity activity) {
        this.activity = activity;
    }

    /**
     * Owner is ignored, so unlike AndroidX the callback is kept after the owner is destroyed.
     */
    public final void addCallback(Activity owner, BackNavigationCallback callback) {
        callbacks.add(callback);
    }

    public final boolean dispatch() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            if (callbacks.get(i).handleOnBackPressed()) {
                return true;
            }
        }
        return false;
    }
}
