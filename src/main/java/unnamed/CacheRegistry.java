/*
 * Keeps one shared StringArrayMap, starting empty, and a synchronized clearCache that empties it
 * only when its values view yields nothing.
 */
package unnamed;

import java.util.Iterator;

public abstract class CacheRegistry {

    public static final StringArrayMap CACHE = new StringArrayMap(0);

    public static synchronized void clearCache() {
        StringArrayMap cache = CacheRegistry.CACHE;
        Iterator callbacks = ((MapValues) cache.values()).iterator();
        if (!callbacks.hasNext()) {
            cache.clear();
            return;
        }
        // Any stored value makes this call throw instead of clearing.
        if (callbacks.next() == null) {
            throw null;
        }
        throw new ClassCastException();
    }
}
