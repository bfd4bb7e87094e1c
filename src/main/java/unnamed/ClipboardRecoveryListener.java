/*
 * Dialog button handler for a recovery key, chosen by kind: 0 copies the key to the clipboard as
 * plain text, shows a toast and proceeds with it; 1 proceeds without copying; any other value
 * starts a restore on a new thread.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

import com.fennolin.app.MainActivity;

public final class ClipboardRecoveryListener implements DialogInterface.OnClickListener {

    public final byte kind;
    public final MainActivity activity;
    public final String recoveryKey;

    public ClipboardRecoveryListener(MainActivity activity, String recoveryKey, byte kind) {
        this.kind = kind;
        this.activity = activity; this.recoveryKey = recoveryKey;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
        if (kind == 0) {
            ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                    .setPrimaryClip(ClipData.newPlainText("ExampleApp recovery key", recoveryKey));
            activity.showToast("Recovery key copied");
            activity.proceedWithRecoveryKey(recoveryKey);
        } else if (kind == 1) {
            activity.proceedWithRecoveryKey(recoveryKey);
        } else {
            // The restore runs on its own thread named ExampleAppRestore, so onClick returns at
            // once instead of waiting for it.
            new Thread(new BackupRestoreTask(activity, recoveryKey, (byte) 1), "ExampleAppRestore").start();
        }
    }
}
