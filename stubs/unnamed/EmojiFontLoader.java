// Stand-in for EmojiCompat's font-request metadata loader: only the members this project calls.
package unnamed;

import android.content.Context;

public final class EmojiFontLoader {
    public Context context;
}
