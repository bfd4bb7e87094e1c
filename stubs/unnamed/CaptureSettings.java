// Stand-in for CameraX's capture config: only the members this project calls.
package unnamed;

import android.util.Range;

import java.util.ArrayList;

public final class CaptureSettings {
    // The expected frame rate when none is set.
    public static final Object DEFAULT = new Range(0, 0);
    public final ArrayList surfaces;
    public final ImmutableOptions options;
    public final int templateType;
    public final ArrayList callbacks;
    public final boolean repeating;
    public final NetworkProfile tagBundle;
    public final StatusCallback callback;

    public CaptureSettings(ArrayList surfaces, ImmutableOptions options, int templateType, ArrayList callbacks, boolean repeating, NetworkProfile tagBundle, StatusCallback callback) {
        this.surfaces = surfaces;
        this.options = options;
        this.templateType = templateType;
        this.callbacks = callbacks;
        this.repeating = repeating;
        this.tagBundle = tagBundle;
        this.callback = callback;
    }
}
