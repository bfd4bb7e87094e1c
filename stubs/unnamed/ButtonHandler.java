// Stand-in for the AppCompat alert controller's button handler: only the members this project calls.
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import java.lang.ref.WeakReference;

/** Runs a dialog button's listener (what = -1, -2, -3), or dismisses the dialog (what = 1). */
public final class ButtonHandler extends Handler {
    public WeakReference<DialogInterface> dialog;

    /**
     * Binds to the main looper with no dialog set, while AppCompat's handler takes the dialog and
     * uses the constructing thread's looper.
     */
    public ButtonHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public final void handleMessage(Message msg) {
        int what = msg.what;
        if (what == -3 || what == -2 || what == -1) {
            ((DialogInterface.OnClickListener) msg.obj).onClick(this.dialog.get(), what);
        } else if (what == 1) {
            ((DialogInterface) msg.obj).dismiss();
        }
    }
}
