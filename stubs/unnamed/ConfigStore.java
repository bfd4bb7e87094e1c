// Stand-in for the ML Kit / firebase component's settings holder: only the members this project calls.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ConfigStore {
    public final ConfigValue2 config;
    private final Map<Object, Object> registered = new HashMap<>();

    public ConfigStore() {
        this(null);
    }

    public ConfigStore(ConfigValue2 config) {
        this.config = config;
    }

    /** Keeps the entry under its key; a later entry for the same key replaces it. */
    public synchronized void register(Object key, Object entry) {
        registered.put(key, entry);
    }
}
