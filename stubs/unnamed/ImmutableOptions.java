// Stand-in for CameraX's options bundle: only the members this project calls.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableOptions implements MirrorMode {
    public final Map values;
    public final Map priorities;

    public ImmutableOptions(MutableOptions options) {
        // CameraX's OptionsBundle keeps its options sorted by id, while this stub lists them in
        // the order the MutableOptions map iterates them.
        this.values = Collections.unmodifiableMap(new LinkedHashMap(options.values));
        this.priorities = Collections.unmodifiableMap(new LinkedHashMap(options.priorities));
    }

    public static ImmutableOptions from(MutableOptions options) {
        return new ImmutableOptions(options);
    }

    @Override
    public Set listOptions() {
        return this.values.keySet();
    }

    @Override
    public Object retrieveOption(ConfigOption option) {
        if (!this.values.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        return this.values.get(option);
    }

    @Override
    public Object getPriority(ConfigOption option) {
        retrieveOption(option);
        return this.priorities.get(option);
    }

    // An immutable bundle never changes, so a listener has nothing to hear.
    @Override
    public void addListener(TaskDispatcher listener) {
    }
}
