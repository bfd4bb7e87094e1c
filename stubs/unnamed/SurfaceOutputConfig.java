// Stand-in for CameraX's session output config: only the members this project calls.
package unnamed;

import java.util.List;

public final class SurfaceOutputConfig {
    public final OutputSurface surface;
    public final List sharedSurfaces;
    public final Integer mirrorMode;
    public final Integer surfaceGroupId;
    public final DynamicRangeSpec dynamicRange;

    /**
     * Stores each argument unchecked, unlike CameraX, whose OutputConfig builder rejects a missing
     * surface.
     */
    public SurfaceOutputConfig(OutputSurface surface, List sharedSurfaces, Integer mirrorMode, Integer surfaceGroupId, DynamicRangeSpec dynamicRange) {
        this.surface = surface;
        this.sharedSurfaces = sharedSurfaces;
        this.mirrorMode = mirrorMode;
        this.surfaceGroupId = surfaceGroupId;
        this.dynamicRange = dynamicRange;
    }
}
