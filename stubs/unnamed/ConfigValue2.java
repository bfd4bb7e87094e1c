// Stand-in for the health client's shared config value: only the members this project calls.
package unnamed;

public final class ConfigValue2 {
    public final boolean enabled;
    public final Object first;
    public final Object second;

    public ConfigValue2(boolean enabled, Object first, Object second) {
        this.enabled = enabled;
        this.first = first;
        this.second = second;
    }
}
