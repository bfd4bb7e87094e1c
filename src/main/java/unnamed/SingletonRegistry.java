package unnamed;

/**
 * Returns the shared {@link ScanEventLogger} for a name, creating instances through a lazily built
 * {@link InstanceMap}.
 */
public abstract class SingletonRegistry {
    public static InstanceMap cache;

    public static synchronized ScanEventLogger getByName(String name) {
        MlKitLoggingOptions options = new MlKitLoggingOptions(name);
        synchronized (SingletonRegistry.class) {
            if (cache == null) {
                cache = new InstanceMap((byte) 1);
            }
            return (ScanEventLogger) cache.get(options);
        }
    }
}
