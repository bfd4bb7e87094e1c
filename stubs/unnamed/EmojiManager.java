// Stand-in for AndroidX EmojiCompat: only the members this project calls.
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * Emoji replacement. No emoji font is on this host, so loading fails (state 2) and text is left
 * as it is.
 */
public final class EmojiManager {
    public static volatile EmojiManager instance;
    public static Context sContext;
    // 0 loading, 1 loaded, 2 failed, 3 not started.
    private volatile int loadState = 3;
    private final ArrayList<InitCallback> callbacks = new ArrayList<>();

    public static EmojiManager get() {
        synchronized (EmojiManager.class) {
            if (instance == null) instance = new EmojiManager();
            return instance;
        }
    }

    public void init() {
        loadState = 2;
    }

    public int getLoadState() {
        return loadState;
    }

    public CharSequence process(CharSequence text, int start, int end) {
        return text;
    }

    /**
     * Only stores the callback; EmojiCompat would call its onFailed at once, as loading has
     * failed.
     */
    public void registerInitCallback(InitCallback callback) {
        synchronized (callbacks) {
            callbacks.add(callback);
        }
    }
}
