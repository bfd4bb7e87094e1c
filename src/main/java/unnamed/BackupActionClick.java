/*
 * One click listener class serves all six backup buttons, and the action byte picks the branch in
 * onClick. Quick actions run on the UI thread. Network work goes to a named background thread
 * through BackupTask. The frequency and delete choices open a dialog first.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.fennolin.app.BackupRestoreDiscoveryActivity;
import com.fennolin.app.BackupSettingsActivity;

/**
 * Buttons of the backup screen: 0 sign out, 1 sign in with Google, 2 back up now, 3 restore from
 * Drive, 4 choose how often to back up, 5 delete the cloud backup.
 */
public final class BackupActionClick implements View.OnClickListener {
    /**
     * These are the stored values in list order. The dialog shows them capitalised, and
     * ChoiceClickListener gets this same array to map a picked index back to its value.
     */
    public static final String[] FREQUENCIES = {"daily", "weekly", "monthly"};
    public final BackupSettingsActivity activity;
    public final byte action;

    public BackupActionClick(BackupSettingsActivity activity, byte action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // The screen is redrawn at once so it reflects the cleared metadata.
                activity.prefs.clearBackupMetadata();
                activity.renderContent();
                return;
            case 1:
                // The sign-in result comes back through restoreLauncher.
                try {
                    activity.restoreLauncher.launch(new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                            .setPackage("com.google.android.gms"), null);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "Google sign-in is not available on this device", Toast.LENGTH_SHORT).show();
                }
                return;
            case 2:
                Toast.makeText(activity, "Backing up\u2026", Toast.LENGTH_SHORT).show();
                // On this screen, BackupTask kind 0 means back up now, and it runs off the UI
                // thread.
                new Thread(new BackupTask(activity, (byte) 0), "FennoLinBackup").start();
                return;
            case 3:
                activity.startActivity(new Intent(activity, BackupRestoreDiscoveryActivity.class));
                return;
            case 4: {
                String[] labels = new String[FREQUENCIES.length];
                for (int i = 0; i < labels.length; i++) {
                    // Capitalises only the first letter, so daily becomes Daily.
                    labels[i] = Character.toUpperCase(FREQUENCIES[i].charAt(0)) + FREQUENCIES[i].substring(1);
                }
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                ((AlertParams) builder.target).title = "Backup frequency";
                builder.setItems(labels, new ChoiceClickListener(activity, FREQUENCIES, (byte) 3));
                builder.show();
                return;
            }
            // Every action other than 0 to 4, including 5, lands here and asks for confirmation
            // before deleting.
            default: {
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                AlertParams params = (AlertParams) builder.target;
                params.title = "Delete Cloud Backup";
                params.message = "This permanently deletes the backup in your Google Drive app folder. The records on this phone are not changed.";
                builder.setNegativeButton("Cancel", null);
                // Deletion starts only from the positive button; Cancel has no listener and just
                // closes the dialog.
                builder.setPositiveButton("Delete", (dialog, which) ->
                        new Thread(new BackupTask(activity, (byte) 1), "FennoLinBackupDelete").start());
                builder.show();
            }
        }
    }
}
