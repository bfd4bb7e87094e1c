/*
 * Runs when the user confirms despite the interval guard. On the lock screen it hands the item id
 * to MainActivity under the NFC automation action and closes this screen; otherwise it executes
 * the tap here.
 */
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
            // CLEAR_TOP removes any activities above an existing MainActivity in its task;
            // NEW_TASK lets the start happen from this dispatch screen's context.
            activity.startActivity(new Intent(activity, MainActivity.class)
                    .setAction("com.fennolin.app.NFC_AUTOMATION")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra("nfc_open_item", rule.targetId));
            activity.finish();
            return;
        }
        // runAutomation never overrides the guard, so the tap is run here with the override and
        // its outcome reported as runAutomation reports LOGGED and LOG_FAILED.
        TaggedEvent outcome;
        // Synchronized on the executor so this tap cannot interleave with another use of it.
        synchronized (activity.executor) {
            outcome = activity.executor.handleTap((ActionRequest) rule, true, true);
        }
        // Only a count of exactly 1 counts as success; anything else shows the failure toast and
        // finishes.
        if (outcome.count == 1) {
            activity.recordAutomationRun((AutomationRule) outcome.source);
            activity.showLogToast(outcome, false);
        } else {
            activity.showToastAndFinish("Couldn't save that log. Nothing was recorded \u2014 try again.");
        }
    }
}
