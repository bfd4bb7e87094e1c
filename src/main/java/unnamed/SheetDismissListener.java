/*
 * Clears the activity's pending action whenever the sheet goes away: through a button, Back, or a
 * touch outside. No pending action outlives the sheet, and kind does not change the behaviour.
 */
package unnamed;

import android.content.DialogInterface;

import com.fennolin.app.MainActivity;

/**
 * When the heart-rate sheet closes, its retry task is no longer pending.
 */
public final class SheetDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;
    public final byte kind;

    public SheetDismissListener(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.pendingAction = null;
    }
}
