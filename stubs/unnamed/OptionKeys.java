// Stand-in for CameraX's target config options: only the members this project calls.
package unnamed;

public abstract class OptionKeys {
    public static final ConfigOption TARGET_CLASS = new ConfigOption("camerax.core.target.class", Class.class, null);
    public static final ConfigOption TARGET_NAME = new ConfigOption("camerax.core.target.name", String.class, null);
}
