// Stand-in for the logging library's metadata for a few scope and log-site entries: only the members this project calls.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class CombinedMetadata extends ContextMetadata {
    public final LinkedHashMap entries = new LinkedHashMap();

    public CombinedMetadata(KeyValueStore scope, KeyValueStore log) {
        ImmutableMultiMap.addAll(this.entries, scope);
        ImmutableMultiMap.addAll(this.entries, log);
    }

    @Override
    public final int size() {
        return this.entries.size();
    }

    @Override
    public final Set keys() {
        return this.entries.keySet();
    }

    @Override
    public final void writeEntries(EntryWriter writer, WriteContext context) {
        for (Map.Entry entry : (Set<Map.Entry>) this.entries.entrySet()) {
            TypedKey key = (TypedKey) entry.getKey();
            if (key.repeated) {
                writer.writeAll(key, ((java.util.List) entry.getValue()).iterator(), context);
            } else {
                writer.write(key, entry.getValue(), context);
            }
        }
    }
}
