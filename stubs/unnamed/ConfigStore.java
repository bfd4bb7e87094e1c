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
}
