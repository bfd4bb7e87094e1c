/*
 * Writes the switch's state into the activity's confirmMode field each time it flips: checked
 * stores 2 and unchecked stores 1, and nothing else on the activity is touched.
 */
package unnamed;

import android.widget.CompoundButton;

import com.fennolin.app.NfcProgramTagActivity;

/**
 * The "ask before acting" switch: on means confirm mode 2, off means act at once (1).
 */
public final class ConfirmModeListener implements CompoundButton.OnCheckedChangeListener {
    public final NfcProgramTagActivity activity;
    public final byte kind;

    public ConfirmModeListener(NfcProgramTagActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        activity.confirmMode = checked ? 2 : 1;
    }
}
