// Stand-in for CameraX's mutable options bundle: only the members this project calls.
package unnamed;

import java.util.LinkedHashMap;

public class MutableOptions {
    public final LinkedHashMap values = new LinkedHashMap();
    public final LinkedHashMap priorities = new LinkedHashMap();

    public static MutableOptions create() {
        return new MutableOptions();
    }

    /**
     * Throws IllegalArgumentException when the option is not set.
     */
    public Object retrieveOption(ConfigOption option) {
        if (!this.values.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        return this.values.get(option);
    }

    public void insertOption(ConfigOption option, Object value) {
        insertOption(option, OptionPriority.OPTIONAL, value);
    }

    public void insertOption(ConfigOption option, Object priority, Object value) {
        // Simply overwrites; CameraX keeps values per priority and rejects conflicting REQUIRED
        // ones.
        this.values.put(option, value);
        this.priorities.put(option, priority);
    }
}
