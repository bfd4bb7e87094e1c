/*
 * Merges two key-value stores into one read-only map that keeps the order in which keys were first
 * seen. Keys flagged repeated gather every value from both stores into a list, and other keys keep
 * only the last value, so the second store overrides the first. writeEntries walks that map in
 * order, giving lists to writeAll and single values to write.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ImmutableMultiMap extends ContextMetadata {
    public final Map entries;

    // Merges both stores; values of repeated keys are collected into unmodifiable lists.
    public ImmutableMultiMap(KeyValueStore first, KeyValueStore second) {
        LinkedHashMap map = new LinkedHashMap();
        // Order matters: first is added before second, so for a non-repeated key second's value
        // wins, and for a repeated key first's values come first in the list.
        addAll(map, first);
        addAll(map, second);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (((TypedKey) entry.getKey()).repeated) {
                entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
            }
        }
        this.entries = Collections.unmodifiableMap(map);
    }

    public static void addAll(LinkedHashMap map, KeyValueStore store) {
        for (int i = 0; i < store.size(); i++) {
            TypedKey key = store.keyAt(i);
            // Only read for repeated keys. Example: key A, repeated, with x in first and y in
            // second gives [x, y]; key B, not repeated, with 1 then 2 gives 2, and B keeps its
            // first-seen position in the LinkedHashMap.
            Object existing = map.get(key);
            boolean repeated = key.repeated;
            Class type = key.type;
            if (repeated) {
                List list = (List) existing;
                if (list == null) {
                    list = new ArrayList();
                    map.put(key, list);
                }
                // type.cast throws ClassCastException when a value is not of the key's declared
                // type, which stops the merge partway.
                list.add(type.cast(store.valueAt(i)));
            } else {
                map.put(key, type.cast(store.valueAt(i)));
            }
        }
    }

    @Override public final void writeEntries(EntryWriter writer, WriteContext context) {
        for (Map.Entry entry : (Set<Map.Entry>) this.entries.entrySet()) {
            TypedKey key = (TypedKey) entry.getKey();
            Object value = entry.getValue();
            if (key.repeated) {
                writer.writeAll(key, ((List) value).iterator(), context);
            } else {
                writer.write(key, value, context);
            }
        }
    }

    @Override public final int size() {
        return this.entries.size();
    }

    @Override public final Set keys() {
        return this.entries.keySet();
    }
}
