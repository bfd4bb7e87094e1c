// Stand-in for AndroidX TextViewCompat.OreoCallback: only the members this project calls.
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

/** Passes every call to the wrapped callback. */
public final class WrappedActionModeCallback implements ActionMode.Callback {
    public final ActionMode.Callback wrappedCallback;
    public final TextView textView;

    public WrappedActionModeCallback(ActionMode.Callback callback, TextView textView) {
        this.wrappedCallback = callback;
        this.textView = textView;
    }

    @Override public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return wrappedCallback.onCreateActionMode(mode, menu);
    }

    @Override public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Only delegates in this stub, while AndroidX's OreoCallback first rebuilds the menu's
        // process-text items for the TextView.
        return wrappedCallback.onPrepareActionMode(mode, menu);
    }

    @Override public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return wrappedCallback.onActionItemClicked(mode, item);
    }

    @Override public void onDestroyActionMode(ActionMode mode) {
        wrappedCallback.onDestroyActionMode(mode);
    }
}
