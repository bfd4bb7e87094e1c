/*
 * Dialog cancel listener that closes its NfcDispatchActivity. Every mode value, including values
 * other than 0 and 1, leads to finish on the stored activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.fennolin.app.NfcDispatchActivity;

public final class NfcCancelListener implements DialogInterface.OnCancelListener {
    /**
     * Chooses the branch in onCancel, and every branch ends in the same finish call.
     */
    public final byte mode;
    public final NfcDispatchActivity activity;

    public NfcCancelListener(NfcDispatchActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialog) {
        byte b = this.mode;
        NfcDispatchActivity activity;
        switch (b) {
            case 0: {
                activity = this.activity;
                int i = NfcDispatchActivity.DEFAULT_CODE;
                // Finishing here means that cancelling the dialog also closes the activity that
                // showed it.
                activity.finish();
                return;
            }
            case 1: {
                activity = this.activity;
                int i = NfcDispatchActivity.DEFAULT_CODE;
                activity.finish();
                return;
            }
            default: {
                activity = this.activity;
                int i = NfcDispatchActivity.DEFAULT_CODE;
                activity.finish();
                return;
            }
        }
    }
}
