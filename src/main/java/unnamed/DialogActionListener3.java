/*
 * Click handler shared by the tag dialogs, which are told apart by the mode byte given at
 * construction.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.fennolin.app.NfcAutomationsActivity;
import com.fennolin.app.NfcDispatchActivity;

/**
 * Buttons of the tag dialogs: mode 3 opens the Tap Actions screen; every mode then closes the
 * tag screen.
 */
public final class DialogActionListener3 implements DialogInterface.OnClickListener {
    public final NfcDispatchActivity activity;
    public final byte mode;

    public DialogActionListener3(NfcDispatchActivity activity, byte mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (mode == 3) {
            // The new screen is started before this activity finishes, so it is still launched
            // even though this screen closes right after.
            activity.startActivity(new Intent(activity, NfcAutomationsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        // Dismissing before finish() keeps the dialog from outliving its activity, which Android
        // reports as a leaked window.
        dialog.dismiss();
        activity.finish();
    }
}
