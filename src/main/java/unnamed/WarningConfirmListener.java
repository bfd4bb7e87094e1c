/*
 * Shares a one-element flag array with the Save button's handler, so the second click it triggers
 * sees the warning as already accepted.
 */
package unnamed;

import android.content.DialogInterface;

// Confirming the dose warning marks it accepted and presses Save again, which then saves the log.
public final class WarningConfirmListener implements DialogInterface.OnClickListener {
    public final boolean[] flags;
    public final StyledButton saveButton;
    public final byte tag;

    public WarningConfirmListener(boolean[] flags, StyledButton saveButton, byte tag) {
        this.flags = flags;
        this.saveButton = saveButton;
        this.tag = tag;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Set before performClick, which runs Save's click handler at once, so that second pass
        // already finds the flag true.
        this.flags[0] = true;
        this.saveButton.performClick();
    }
}
