package unnamed;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Drive backup scheduling for the signed-in account. Google sign-in is not available in this
 * build, so there is never an account and nothing gets scheduled.
 */
public final class BackupScheduler extends AccountHelper {
    public final Context context;
    /** The backup metadata file (account, frequency, last success). */
    public final SecureSettingsStore store;
    public final AccountHelper accountHelper = this;

    public BackupScheduler(Context context) {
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

    /** Schedules the periodic backup for the signed-in account; with no account (always here) there is none. */
    public void schedule() {
    }
}
