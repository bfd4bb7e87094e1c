package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.fennolin.app.MainActivity;
import com.fennolin.app.NfcDispatchActivity;

/**
 * The interval guard's positive button: on the lock screen it opens the log in FennoLin; otherwise
 * it logs anyway.
 */
public final class IntervalConfirmListener implements DialogInterface.OnClickListener {
    public final NfcDispatchActivity activity;
    public final boolean onLockscreen;
    public final AutomationRule rule;

    public IntervalConfirmListener(NfcDispatchActivity activity, boolean onLockscreen, AutomationRule rule) {
        this.activity = activity;
        this.onLockscreen = onLockscreen;
        this.rule = rule;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (onLockscreen) {
            activity.startActivity(new Intent(activity, MainActivity.class)
                    .setAction("com.fennolin.app.NFC_AUTOMATION")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra("nfc_open_item", rule.targetId));
            activity.finish();
            return;
        }
        activity.runAutomation(rule, true);
    }
}
