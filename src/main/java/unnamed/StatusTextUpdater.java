/*
 * Runnable that sets a status TextView's text from enabled, with mode choosing the wording.
 */
package unnamed;

import android.widget.TextView;

public final class StatusTextUpdater implements Runnable {
    public final byte mode;
    public final TextView statusView;
    public final boolean enabled;

    public StatusTextUpdater(TextView statusView, boolean enabled, byte mode) {
        this.mode = mode;
        this.statusView = statusView;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Mode 0 shows "BT off" only when disabled; mode 1 sets an empty string either
                // way.
                statusView.setText(enabled ? "" : "BT off");
                return;
            case 1:
                statusView.setText(enabled ? "" : "");
                return;
            default:
                // Any mode other than 0 and 1 uses the cell wording.
                statusView.setText(enabled ? "Cell" : "No cell");
        }
    }
}
