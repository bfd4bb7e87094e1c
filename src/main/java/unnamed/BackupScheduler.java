/*
 * Ties backup scheduling to the backup metadata store. The public constructor makes one
 * SecureSettingsStore on the application context and passes its preferences to AccountHelper too,
 * so the account, frequency and Wi-Fi setting all come from the same file. schedule() reads the
 * frequency and the network preference and enqueues a single unique periodic WorkManager job that
 * runs DriveBackupWorker.
 */
package unnamed;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.TimeUnit;

/**
 * Drive backup scheduling for the signed-in account. Google sign-in answers signed out on this
 * host, so there is never an account here, and a scheduled backup stops at the Drive token.
 */
public final class BackupScheduler extends AccountHelper {
    public final Context context;
    /** The backup metadata file (account, frequency, last success). */
    public final SecureSettingsStore store;
    /**
     * accountHelper is the scheduler itself, so code that asks for an AccountHelper also gets its
     * store and context.
     */
    public final AccountHelper accountHelper = this;

    public BackupScheduler(Context context) {
        // Both the scheduler and its store use the application context, so neither keeps an
        // activity alive.
        this(context.getApplicationContext(), new SecureSettingsStore(context.getApplicationContext(), (byte) 1));
    }

    /** The account is remembered in the same backup metadata file. */
    private BackupScheduler(Context context, SecureSettingsStore store) {
        super(store.prefs);
        this.context = context;
        this.store = store;
    }

    /** The signed-in Google account: always none here. */
    public GoogleSignInAccount getAccount() {
        return null;
    }

    /**
     * Schedules the periodic Drive backup at the chosen frequency (daily when unset), on Wi-Fi only
     * unless that is switched off; it replaces the backup scheduled before.
     */
    public void schedule() {
        String frequency = store.prefs.getString("backup_frequency", "daily");
        // Any value other than weekly or monthly, including an unknown one, falls back to one day.
        long days = "monthly".equals(frequency) ? 30L : "weekly".equals(frequency) ? 7L : 1L;
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(
                store.prefs.getBoolean("backup_wifi_only", true) ? NetworkType.UNMETERED : NetworkType.CONNECTED).build();
        // The fixed unique name together with CANCEL_AND_REENQUEUE means that calling schedule()
        // again swaps the old job for one with the new settings instead of adding a second job.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("fennolin_drive_backup", ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                new PeriodicWorkRequest.Builder(DriveBackupWorker.class, days, TimeUnit.DAYS).setConstraints(constraints).build());
    }
}
