/*
 * DEFAULT_CONFIG must stay declared above INSTANCE, so the singleton's ConfigStore is built from
 * it rather than from null.
 */
package unnamed;

public final class SharedConfig {
    public static final ConfigValue2 DEFAULT_CONFIG = new ConfigValue2(true, null, null);
    public final ConfigStore settings = new ConfigStore(DEFAULT_CONFIG);

    public static final SharedConfig INSTANCE = new SharedConfig();
}
