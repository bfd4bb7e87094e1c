// Stand-in for EmojiCompat's default font provider lookup: only the members this project calls.
package unnamed;

import android.content.Context;

public final class FontProviderLookup {
    private FontProviderLookup() {
    }

    /** The downloadable emoji font comes from Play services' font provider, which is not available: none. */
    public static FontProviderResult find(Context context) {
        return null;
    }
}
