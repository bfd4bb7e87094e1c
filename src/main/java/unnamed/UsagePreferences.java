/*
 * Wraps one SharedPreferences store; callers read and write the counter and the receipts through
 * prefs directly.
 */
package unnamed;

import android.content.SharedPreferences;

/** The free-use counter and the receipts of uses still to be counted. */
public final class UsagePreferences {
    public final SharedPreferences prefs;

    public UsagePreferences(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
