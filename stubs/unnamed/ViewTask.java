// Stand-in for a view action posted to a view, picked by tag: only the members this project calls.
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ViewTask implements Runnable {
    public final View view;
    public final byte tag;

    public ViewTask(View view, byte tag) {
        this.view = view;
        this.tag = tag;
    }

    // Tag 6 shows the soft keyboard for the focused view.
    @Override
    public final void run() {
        ((InputMethodManager) this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.view, 0);
    }
}
