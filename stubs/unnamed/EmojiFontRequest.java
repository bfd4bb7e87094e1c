// Stand-in for EmojiCompat's font-request metadata loader: only the members this project calls.
package unnamed;

import android.content.Context;

public final class EmojiFontRequest {
    public Context a;
    public final Object c = new Object();
    public ResultCallback2 g;

    /**
     * Fetching needs a downloadable-font provider, and this host has none.
     */
    public FontFetchResult c() {
        throw new RuntimeException("EmojiCompat font provider not available on this device.");
    }

    public void cleanUp() {
        synchronized (this.c) {
            this.g = null;
        }
    }
}
