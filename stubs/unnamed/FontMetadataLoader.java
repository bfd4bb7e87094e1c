// Stand-in for AndroidX EmojiCompat font loading: only the members this project calls.
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/** Loads the emoji font's metadata on the executor it is handed. */
public abstract class FontMetadataLoader {
    public final Object lock = new Object();
    public ThreadPoolExecutor executor;

    public abstract void load(ShutdownAfterObserver observer);
}
