/*
 * A Runnable that picks its job first by the type of screen and then by kind. The restore path
 * posts every UI change through runOnUiThread, so it is meant to run on a background thread. Any
 * exception in the restore path clears searching and shows the screen's restore error. The
 * settings path calls the static backUp and deleteCloudBackup with the screen's accountHelper, and
 * these helpers only need a BackupScheduler, not a screen.
 */
package unnamed;

import android.widget.Toast;

import com.fennolin.app.BackupRestoreDiscoveryActivity;
import com.fennolin.app.BackupSettingsActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Drive backup work off the UI thread. On the restore screen, kind 0 looks for a backup of the
 * account (DispatchRunnable2 kind 0 shows what was found) and kind 1 downloads, verifies and
 * restores it (TaggedRunnable2 kind 3 reports completion); a failure shows the screen's error.
 * On the backup settings screen kind 0 backs up now and kind 1 deletes the cloud backup, both
 * with the signed-in Drive account; a failed backup is recorded as the last backup error.
 */
public final class BackupTask implements Runnable {
    public final Object activity;
    public final GoogleSignInAccount account;
    public final byte kind;

    public BackupTask(BackupSettingsActivity activity, byte kind) {
        this.activity = activity;
        // Work for the settings screen takes its account from the screen's scheduler, so none is
        // stored here.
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
        // The screen type decides what kind means: kind 1 deletes on the settings screen but
        // restores on the restore screen.
        if (activity instanceof BackupSettingsActivity) {
            if (kind == 1) {
                deleteNow((BackupSettingsActivity) activity);
            } else {
                backUpNow((BackupSettingsActivity) activity);
            }
            return;
        }
        BackupRestoreDiscoveryActivity screen = (BackupRestoreDiscoveryActivity) activity;
        try {
            if (kind == 0) {
                BackupManifest manifest = screen.backupService.readDriveBackupInfo(account);
                screen.runOnUiThread(new DispatchRunnable2(screen, manifest, account, (byte) 0));
            } else {
                // Progress can be reported from the worker thread, so each message is posted to
                // the UI thread before it updates the status and redraws.
                ProgressListener progress = new ProgressListener() {
                    @Override
                    public void onProgress(String message) {
                        screen.runOnUiThread(() -> {
                            screen.statusMessage = message;
                            screen.renderContent();
                        });
                    }
                };
                // Download and preparation must finish before the commit; if either throws,
                // commitRestore is never reached and the catch shows the error.
                screen.backupService.downloadAndPrepareRestore(account, progress);
                screen.backupService.commitRestore(progress);
                screen.runOnUiThread(new TaggedRunnable2(screen, (byte) 3));
            }
        } catch (Exception e) {
            // The message is worked out here on the worker thread, so the UI lambda only captures
            // a String.
            String message = ComponentHolder.describeError(e);
            screen.runOnUiThread(() -> {
                screen.searching = false;
                screen.showRestoreError(message);
            });
        }
    }

    /** Backs up now and redraws the screen. */
    void backUpNow(BackupSettingsActivity screen) {
        // The boolean result is dropped because success, or the last error, is already recorded in
        // the store.
        backUp(screen.accountHelper);
        screen.runOnUiThread(screen::renderContent);
    }

    /** Deletes the cloud backup, says how that went and redraws the screen. */
    void deleteNow(BackupSettingsActivity screen) {
        String message = deleteCloudBackup(screen.accountHelper);
        screen.runOnUiThread(() -> {
            Toast.makeText(screen, message, Toast.LENGTH_SHORT).show();
            screen.renderContent();
        });
    }

    /**
     * Backs up to Drive with the signed-in account's token: builds the archive (photos as the
     * switch says), uploads it and its meta file (what the restore screen reads first) and records
     * the success; a failure is kept as the last error.
     */
    static boolean backUp(BackupScheduler scheduler) {
        SecureSettingsStore store = scheduler.store;
        GoogleSignInAccount signedIn = scheduler.getAccount();
        // A single fixed cache file name is used, and finally deletes it whether the backup
        // succeeds or fails.
        File archive = new File(scheduler.context.getCacheDir(), "fennolin-backup.ldz");
        try {
            // With no signed-in account, the helper gets a null account, so fetching the token is
            // where the backup stops.
            ComponentHolder drive = new ComponentHolder(scheduler.context, signedIn == null ? null : signedIn.getAccount());
            // The token is fetched before the archive is built, so a token failure skips building
            // the archive.
            String token = drive.fetchDriveToken();
            boolean includeMedia = store.prefs.getBoolean("backup_include_photos", true);
            new ComponentHolder(scheduler.context, (byte) 5).buildArchive(archive, includeMedia);
            // The whole archive is read into memory for the upload, and the returned Drive file id
            // is saved.
            store.setDriveFileId(drive.uploadDriveFile(token, "fennolin-backup.ldz", "application/zip", ComponentHolder.readAll(archive)));
            long now = System.currentTimeMillis();
            // The meta file is uploaded only after the archive upload succeeds, so it never
            // describes an archive that failed to upload.
            JSONObject meta = new JSONObject().put("backup_format_version", 1)
                    .put("app_version_name", scheduler.context.getPackageManager().getPackageInfo(scheduler.context.getPackageName(), 0).versionName)
                    .put("created_at_ms", now).put("include_media", includeMedia);
            store.setDriveMetaFileId(drive.uploadDriveFile(token, "fennolin-backup-meta.json", "application/json",
                    meta.toString().getBytes(StandardCharsets.UTF_8)));
            // Success is recorded with the same time as created_at_ms and with the archive's size,
            // read before finally deletes it.
            store.recordBackupSuccess(now, archive.length());
            return true;
        } catch (Exception e) {
            // Only the attempt time and the error text are written; the earlier success fields
            // stay as they were.
            store.prefs.edit().putLong("last_attempt_ms", System.currentTimeMillis()).putString("last_error", ComponentHolder.describeError(e)).apply();
            return false;
        } finally {
            archive.delete();
        }
    }

    /** Deletes the backup and its meta file from Drive; the records on this phone stay. */
    static String deleteCloudBackup(BackupScheduler scheduler) {
        SecureSettingsStore store = scheduler.store;
        GoogleSignInAccount signedIn = scheduler.getAccount();
        try {
            ComponentHolder drive = new ComponentHolder(scheduler.context, signedIn == null ? null : signedIn.getAccount());
            String token = drive.fetchDriveToken();
            // Each file is looked up by name rather than by saved id, and a file that is not found
            // is skipped.
            for (String name : new String[]{"fennolin-backup.ldz", "fennolin-backup-meta.json"}) {
                LongSetOnFailureListener file = drive.findDriveBackupFile(name);
                if (file != null) ComponentHolder.deleteDriveFile(token, (String) file.target);
            }
            // Local ids, remote info and success fields are cleared only after both deletes
            // succeed. A failure leaves them set and returns the error text instead.
            store.setDriveFileId("");
            store.setDriveMetaFileId("");
            store.setRemoteBackupInfo(0L, 0L, "");
            store.prefs.edit().remove("last_success_ms").remove("last_size_bytes").remove("last_backup_version").apply();
            return "Cloud backup deleted";
        } catch (Exception e) {
            return ComponentHolder.describeError(e);
        }
    }
}
