/*
 * At class load, registers a KeySupplier wrapped in a MultiRoleAdapter with the shared settings,
 * together with an executor. keyProvider is not assigned here.
 */
package unnamed;

public abstract class NfcDefaults {
    public static volatile TypedWrapper keyProvider;

    static {
        SharedConfig settingsDelegate = SharedConfig.INSTANCE;
        ExecutorProvider2 provider = ExecutorProvider2.executor();
        settingsDelegate.settings.register(provider, new MultiRoleAdapter(new KeySupplier((byte) 4), (byte) 1));
    }
}
