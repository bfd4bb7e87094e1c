/*
 * Wraps the SharedPreferences that hold the NFC dispatch receipts so they travel as their own
 * type.
 */
package unnamed;

import android.content.SharedPreferences;

/** The NFC dispatch receipts, kept in their own preferences file. */
public final class SettingsPrefs {
    public final SharedPreferences preferences;

    public SettingsPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
