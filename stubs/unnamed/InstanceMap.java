// Stand-in for the ML Kit lazy instance map: only the members this project calls.
package unnamed;

import java.util.HashMap;

/**
 * One instance per key, made on first use. Kind 1 makes ML Kit loggers, which need ML Kit's
 * context; that is never set up on this host.
 */
public final class InstanceMap {
    public final byte kind;
    private final HashMap map = new HashMap();

    public InstanceMap(byte kind) {
        this.kind = kind;
    }

    public final synchronized Object get(Object key) {
        Object value = this.map.get(key);
        // Nothing ever adds an entry, so this always throws, unlike ML Kit's map, which creates
        // the instance.
        if (value == null) {
            throw new IllegalStateException("MlKitContext has not been initialized");
        }
        return value;
    }
}
