// Stand-in for the ML Kit / firebase component's settings holder: only the members this project calls.
package unnamed;

public final class ConfigStore {
    public final ConfigValue2 config;

    public ConfigStore() {
        this(null);
    }

    public ConfigStore(ConfigValue2 config) {
        this.config = config;
    }

    /** What each provider was registered with; a later registration for the same provider replaces it. */
    public final java.util.HashMap registered = new java.util.HashMap();

    public final synchronized void register(ExecutorProvider2 provider, MultiRoleAdapter factory) {
        this.registered.put(provider, factory);
    }
}
