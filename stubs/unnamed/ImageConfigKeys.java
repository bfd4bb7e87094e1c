// Stand-in for CameraX's image output config: only the members this project calls.
package unnamed;

import android.util.Size;

import java.util.Objects;

public interface ImageConfigKeys extends ImageConfig {
    ConfigOption TARGET_RESOLUTION = new ConfigOption("camerax.core.imageOutput.targetResolution", Size.class, null);
    ConfigOption TARGET_ROTATION = new ConfigOption("camerax.core.imageOutput.targetRotation", int.class, null);

    static void validateConfig(Object config) {
        Objects.requireNonNull(config);
    }

    default int getTargetRotation(int fallback) {
        return (Integer) retrieveOption(TARGET_ROTATION, fallback);
    }
}
