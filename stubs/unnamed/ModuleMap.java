// Stand-in for the ML Kit usage logger: only the members this project calls.
package unnamed;

import java.util.HashMap;

/** Module name to package, from alternating keys and values. */
public final class ModuleMap extends HashMap {
    public ModuleMap(Object[] keysAndValues, byte size) {
        for (int i = 0; i < size; i++) {
            put(keysAndValues[i + i], keysAndValues[i + i + 1]);
        }
    }
}
