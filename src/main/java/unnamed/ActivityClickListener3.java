/*
 * A single click listener serves two screens and picks its action by the kind byte fixed at
 * construction. Kind 0 treats the activity as the heart-rate history screen, stores the bound
 * value as its selected window and reloads that window. Any other kind treats it as the NFC
 * tag-programming screen, stores the value as its action type and rebuilds the screen.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.fennolin.app.HeartRateHistoryActivity;
import com.fennolin.app.NfcProgramTagActivity;

public final class ActivityClickListener3 implements View.OnClickListener {
    public final byte kind;
    public final Activity activity;
    public final int value;

    public ActivityClickListener3(Activity dialog, int position, byte b) {
        this.kind = b;
        this.activity = dialog;
        this.value = position;
    }

    @Override
    public final void onClick(View view) {
        // The activity must match the kind, because onClick casts it without checking; a mismatch
        // throws ClassCastException.
        switch (kind) {
            case 0: {
                HeartRateHistoryActivity activity2 = (HeartRateHistoryActivity)this.activity;
                int position = this.value;
                long[] windows = HeartRateHistoryActivity.WINDOWS_MS;
                activity2.selectedWindow = position;
                activity2.loadSelectedWindow();
                break;
            }

            default: {
                NfcProgramTagActivity dialog2 = (NfcProgramTagActivity)this.activity;
                int position = this.value;
                int defaultValue = NfcProgramTagActivity.defaultValue;
                dialog2.actionType = position;
                dialog2.buildScreen();
            }
        }
    }
}
