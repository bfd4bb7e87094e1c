// Stand-in for protobuf-lite's SmallSortedMap: only the members this project calls. Every entry is
// kept in the array part, in insertion order; the overflow part stays empty.
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SmallSortedMap extends AbstractMap {
    private final ArrayList<SmallSortedEntry> entries = new ArrayList<>();
    public int arraySize;

    public SmallSortedEntry getArrayEntry(int index) {
        return entries.get(index);
    }

    public Set getOverflowEntries() {
        return Collections.emptySet();
    }

    @Override
    public Object put(Object key, Object value) {
        for (SmallSortedEntry entry : entries) {
            if (entry.getKey().equals(key)) {
                return entry.setValue(value);
            }
        }
        entries.add(new SmallSortedEntry(key, value));
        arraySize = entries.size();
        return null;
    }

    @Override
    public Set entrySet() {
        // A copy: AbstractMap's remove and clear change nothing here, unlike protobuf's live view.
        return new LinkedHashSet(entries);
    }
}
