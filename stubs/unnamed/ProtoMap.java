// Stand-in for protobuf-lite's MapFieldLite: only the members this project calls.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike MapFieldLite, put, putAll, remove and clear never call checkMutable here, so a map marked
 * immutable still changes.
 */
public final class ProtoMap extends LinkedHashMap {
    public boolean isMutable = true;

    public ProtoMap() {
    }

    public ProtoMap(Map map) {
        super(map);
    }

    public void checkMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
