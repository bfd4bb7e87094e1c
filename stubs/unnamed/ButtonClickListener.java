// Stand-in for the AppCompat alert controller's button click listener: only the members this project calls.
package unnamed;

import android.os.Message;
import android.view.View;

/** A click on one of the dialog's buttons sends that button's message, then dismisses the dialog. */
public final class ButtonClickListener implements View.OnClickListener {
    public final AlertDialogController controller;
    public final byte kind;

    public ButtonClickListener(AlertDialogController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        AlertDialogController c = this.controller;
        Message message = null;
        if (view == c.positiveButton && c.positiveMessage != null) {
            message = Message.obtain(c.positiveMessage);
        } else if (view == c.negativeButton && c.negativeMessage != null) {
            message = Message.obtain(c.negativeMessage);
        } else if (view == c.neutralButton && c.neutralMessage != null) {
            message = Message.obtain(c.neutralMessage);
        }
        if (message != null) {
            message.sendToTarget();
        }
        c.dialogRef.obtainMessage(1, c.dialog).sendToTarget();
    }
}
