// Stand-in for the flags library's flag (a named value with its default): only the members this project calls.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ConfigLock {
    /** Counts changes seen by the flags content observer. */
    public static final AtomicInteger changeCount = new AtomicInteger();

    public final AmountSummary factory;
    public final String name;
    public final Object defaultValue;
    public final byte type;

    public ConfigLock(AmountSummary factory, String name, Object defaultValue, byte type) {
        this.factory = factory;
        this.name = name;
        this.defaultValue = defaultValue;
        this.type = type;
    }
}
