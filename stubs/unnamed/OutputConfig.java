// Stand-in for CameraX's surface processor output config: only the members this project calls.
package unnamed;

import android.graphics.Rect;
import android.util.Size;

import java.util.UUID;

public final class OutputConfig {
    public final UUID uuid;
    public final int targets;
    public final int format;
    public final Rect cropRect;
    public final Size size;
    // Rotation in degrees, and whether the output is mirrored.
    public final int offset;
    public final boolean reversed;

    public OutputConfig(UUID uuid, int targets, int format, Rect cropRect, Size size, int offset, boolean reversed) {
        this.uuid = uuid;
        this.targets = targets;
        this.format = format;
        this.cropRect = cropRect;
        this.size = size;
        this.offset = offset;
        this.reversed = reversed;
    }
}
