// Stand-in for CameraX's readable config: only the members this project calls.
package unnamed;

public interface ImageConfig {
    Object retrieveOption(ConfigOption option);

    Object retrieveOption(ConfigOption option, Object defaultValue);
}
