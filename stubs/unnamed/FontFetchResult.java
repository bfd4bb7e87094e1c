// Stand-in for AndroidX EmojiCompat font loading: only the members this project calls.
package unnamed;

import android.net.Uri;

/** A fetched font file: its uri and the provider's result code (0 is OK). */
public final class FontFetchResult {
    public final Uri a;
    public final int f;

    public FontFetchResult(Uri uri, int resultCode) {
        this.a = uri;
        this.f = resultCode;
    }
}
