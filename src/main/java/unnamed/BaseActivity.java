/*
 * Creates the delegate and the back dispatcher lazily on first use. It keeps a map of launchers
 * keyed by request code, so that results and permission answers from the platform reach the
 * launcher that asked. onBackPressed gives the dispatcher first say and falls back to the platform
 * default only when the dispatcher does not handle back.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

/**
 * Base of the app's activities: the AppCompat delegate, activity-result launchers handed out by
 * request code, and the back dispatcher.
 */
public class BaseActivity extends Activity implements HostActivity {
    public ActionModeHost delegate;
    public BackDispatcher backDispatcher;
    public final SparseArray<SectionHelper> launchers = new SparseArray<>();

    public ActionModeHost getDelegate() {
        if (delegate == null) {
            delegate = new ActionModeHost(this);
        }
        return delegate;
    }

    /** The delegate counts as started from onStart to onStop, as its night-mode changes need. */
    @Override
    public void onStart() {
        super.onStart();
        getDelegate().started = true;
    }

    @Override
    public void onStop() {
        // The flag is cleared before super.onStop, mirroring onStart, which sets it after
        // super.onStart.
        getDelegate().started = false;
        super.onStop();
    }

    /**
     * Each launcher gets the next request code; its result comes back through onActivityResult.
     */
    public final SectionHelper registerForActivityResult(Object contract, Object callback) {
        // Codes count up from 0x4a00 in registration order, so the first launcher gets 0x4a00 and
        // the third gets 0x4a02. A recreated activity must register its launchers in the same
        // order for a returning result to find the right one.
        SectionHelper launcher = new SectionHelper(this, 0x4a00 + launchers.size(), contract, callback);
        launchers.put(launcher.requestCode, launcher);
        return launcher;
    }

    public final BackDispatcher getOnBackPressedDispatcher() {
        if (backDispatcher == null) {
            backDispatcher = new BackDispatcher(this);
        }
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        // If no dispatcher was ever requested, back goes straight to the default handling.
        if (backDispatcher == null || !backDispatcher.dispatch()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SectionHelper launcher = launchers.get(requestCode);
        // Request codes this activity did not hand out go to the platform's handling.
        if (launcher == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        launcher.deliver(resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        SectionHelper launcher = launchers.get(requestCode);
        // Permission answers for unknown codes are dropped without calling super.
        if (launcher != null) {
            launcher.deliverPermissions(permissions, grantResults);
        }
    }
}
