// Stand-in for one key of a nested string map with its key/value pairs (a parcelled dictionary entry): only the members this project calls.
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class StringMapEntry {
    public final String key;
    public final ArrayList values;

    public StringMapEntry(String key, Map entries) {
        this.key = key;
        this.values = new ArrayList();
        for (Object innerKey : entries.keySet()) {
            values.add(new StringMapPair((String) innerKey, (String) entries.get(innerKey)));
        }
    }
}
