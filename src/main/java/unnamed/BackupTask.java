package unnamed;

import com.fennolin.app.BackupRestoreDiscoveryActivity;
import com.fennolin.app.BackupSettingsActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Drive backup work off the UI thread. On the restore screen, kind 0 looks for a backup of the
 * account (DispatchRunnable2 kind 0 shows what was found) and kind 1 downloads, verifies and
 * restores it (TaggedRunnable2 kind 3 reports completion); a failure shows the screen's error.
 * On the backup settings screen it backs up now, which needs the signed-in Drive account; a
 * failure is recorded as the last backup error.
 */
public final class BackupTask implements Runnable {
    public final Object activity;
    public final GoogleSignInAccount account;
    public final byte kind;

    public BackupTask(BackupSettingsActivity activity, byte kind) {
        this.activity = activity;
        this.account = null;
        this.kind = kind;
    }

    public BackupTask(BackupRestoreDiscoveryActivity activity, GoogleSignInAccount account, byte kind) {
        this.activity = activity;
        this.account = account;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity instanceof BackupSettingsActivity) {
            backUpNow((BackupSettingsActivity) activity);
            return;
        }
        BackupRestoreDiscoveryActivity screen = (BackupRestoreDiscoveryActivity) activity;
        try {
            if (kind == 0) {
                BackupManifest manifest = screen.backupService.readDriveBackupInfo(account);
                screen.runOnUiThread(new DispatchRunnable2(screen, manifest, account, (byte) 0));
            } else {
                ProgressListener progress = new ProgressListener() {
                    @Override
                    public void onProgress(String message) {
                        screen.runOnUiThread(() -> {
                            screen.statusMessage = message;
                            screen.renderContent();
                        });
                    }
                };
                screen.backupService.downloadAndPrepareRestore(account, progress);
                screen.backupService.commitRestore(progress);
                screen.runOnUiThread(new TaggedRunnable2(screen, (byte) 3));
            }
        } catch (Exception e) {
            String message = ComponentHolder.describeError(e);
            screen.runOnUiThread(() -> {
                screen.searching = false;
                screen.showRestoreError(message);
            });
        }
    }

    /** Backs up now: the upload needs the Drive account's token, and the failure is kept as the last error. */
    void backUpNow(BackupSettingsActivity screen) {
        SecureSettingsStore store = screen.accountHelper.store;
        try {
            new ComponentHolder(screen, account == null ? null : account.getAccount()).fetchDriveToken();
        } catch (Exception e) {
            store.prefs.edit().putLong("last_attempt_ms", System.currentTimeMillis()).putString("last_error", ComponentHolder.describeError(e)).apply();
        }
        screen.runOnUiThread(screen::renderContent);
    }
}
