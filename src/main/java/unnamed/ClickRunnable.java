/*
 * Click listener whose byte kind decides how target is used: kind 4 treats it as a Dialog to
 * dismiss, kind 6 as the Tap Actions activity used to launch the tag programming screen, and every
 * other kind as a Runnable.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.fennolin.app.NfcAutomationsActivity;
import com.fennolin.app.NfcProgramTagActivity;

/**
 * A click that runs one thing: kind 2 and 3 run the task, kind 4 closes the dialog, kind 6 opens
 * the tag programming screen from the Tap Actions list.
 */
public final class ClickRunnable implements View.OnClickListener {
    public final Object target;
    public final byte kind;

    public ClickRunnable(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4:
                ((Dialog) target).dismiss();
                return;
            case 6: {
                NfcAutomationsActivity activity = (NfcAutomationsActivity) target;
                activity.startActivity(new Intent(activity, NfcProgramTagActivity.class));
                return;
            }
            // Every kind other than 4 and 6 lands here, so a target that isn't a Runnable fails
            // with ClassCastException when the view is clicked.
            default:
                ((Runnable) target).run();
        }
    }
}
