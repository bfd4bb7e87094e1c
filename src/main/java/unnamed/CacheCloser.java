/*
 * Shuts down every TypeAdapter in the map. Each adapter is marked closed, then its stored values
 * and its closeables are released, each under the lock of its own collection, and then it is
 * reset.
 */
package unnamed;

import java.io.Closeable;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class CacheCloser {

    public final LinkedHashMap entries = new LinkedHashMap();

    public final void closeAll() {
        Iterator<TypeAdapter> iterator = this.entries.values().iterator();
        while (iterator.hasNext()) {
            TypeAdapter typeAdapter = iterator.next();
            typeAdapter.closed = true;
            synchronized (typeAdapter.values) {
                Iterator it2 = typeAdapter.values.values().iterator();
                while (it2.hasNext()) {
                    TypeAdapter.release(it2.next());
                }
            }
            synchronized (typeAdapter.closeables) {
                Iterator it3 = typeAdapter.closeables.iterator();
                while (it3.hasNext()) {
                    TypeAdapter.release((Closeable) it3.next());
                }
            }
            typeAdapter.reset();
        }
        // The map is cleared only after the loop ends, because clearing it during iteration would
        // throw ConcurrentModificationException.
        this.entries.clear();
    }

}
