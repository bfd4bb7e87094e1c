package unnamed;

import android.content.SharedPreferences;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/** Remembers which Google account cloud backup uses, in the backup preferences. */
public class AccountHelper {
    public final SharedPreferences accountPrefs;

    public AccountHelper(SharedPreferences accountPrefs) {
        this.accountPrefs = accountPrefs;
    }

    public final void storeAccount(GoogleSignInAccount account) {
        this.accountPrefs.edit().putString("account_email", account.getEmail()).apply();
    }

    public final void clearAccount() {
        this.accountPrefs.edit().remove("account_email").apply();
    }
}
