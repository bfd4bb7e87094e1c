// Stand-in for the AndroidX ViewModel: only the members this project calls.
package unnamed;

import java.io.Closeable;
import java.util.HashMap;
import java.util.LinkedHashSet;

public abstract class TypeAdapter {
    public volatile boolean closed;
    public final HashMap values = new HashMap();
    public final LinkedHashSet closeables = new LinkedHashSet();

    // Closes a value held by the view model when it is Closeable.
    public static void release(Object value) {
        if (value instanceof Closeable) {
            try {
                ((Closeable) value).close();
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public void reset() {
    }
}
