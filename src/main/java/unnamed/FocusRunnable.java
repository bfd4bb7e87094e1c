/*
 * Runs once posted and asks the input method manager to show the soft keyboard for one EditText of
 * MainActivity.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.fennolin.app.MainActivity;

/** Kind 1 asks for the keyboard on the field once its sheet is showing. */
public final class FocusRunnable implements Runnable {
    public final MainActivity activity;
    public final EditText field;
    public final byte kind;

    public FocusRunnable(MainActivity activity, EditText field, byte kind) {
        this.activity = activity;
        this.field = field;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // SHOW_IMPLICIT marks the request as not explicitly made by the user, so the system may
        // leave the keyboard hidden.
        this.activity.getSystemService(InputMethodManager.class).showSoftInput(this.field, InputMethodManager.SHOW_IMPLICIT);
    }
}
