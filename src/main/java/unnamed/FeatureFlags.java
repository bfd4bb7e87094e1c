/*
 * Exposes a FlagSource through a wrapped supplier; isFlagEnabled first obtains that source, then
 * reads the static FLAG_ENABLED supplier as a Boolean.
 */
package unnamed;

public final class FeatureFlags implements ObjectSupplier {
    public static final FeatureFlags INSTANCE = new FeatureFlags();
    public final ObjectSupplier delegate = Providers.wrap(new InstanceSupplier(new FlagSource()));

    public static boolean isFlagEnabled() {
        INSTANCE.get();
        return (Boolean) FlagSource.FLAG_ENABLED.get();
    }

    @Override
    public final FlagSource get() {
        return (FlagSource) delegate.get();
    }
}
