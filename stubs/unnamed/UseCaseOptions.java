// Stand-in for CameraX's use case config options: only the members this project calls.
package unnamed;

import android.util.Range;

public abstract class UseCaseOptions {
    public static final ConfigOption TARGET_FRAME_RATE = new ConfigOption("camerax.core.useCase.targetFrameRate", Range.class, null);
}
