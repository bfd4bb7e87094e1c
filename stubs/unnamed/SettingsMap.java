// Stand-in for protobuf-lite's MapFieldLite: only the members this project calls.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map field: copies start mutable, EMPTY never is. */
public final class SettingsMap extends LinkedHashMap {
    public static final SettingsMap EMPTY;
    public boolean mutable = true;

    static {
        EMPTY = new SettingsMap();
        EMPTY.mutable = false;
    }

    public SettingsMap() {
    }

    public SettingsMap(Map map) {
        super(map);
    }

    /**
     * Writes skip this check, unlike MapFieldLite's, which call it.
     */
    public void ensureMutable() {
        if (!mutable) throw new UnsupportedOperationException();
    }
}
