package unnamed;

import android.content.SharedPreferences;

/** The last tap time of each NFC tag, by tag id. */
public final class TapDebounceStore {
    public final SharedPreferences preferences;

    public TapDebounceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
