// Stand-in for the protobuf-lite small sorted map of extension fields: only the members this project calls.
package unnamed;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class SortedFieldMap {
    public final Map.Entry[] entries = new Map.Entry[16];
    public int arrayCount;
    public final TreeMap overflow = new TreeMap();

    public final Map.Entry entryAt(int index) {
        return this.entries[index];
    }

    public final Set overflowEntries() {
        return this.overflow.entrySet();
    }
}
