// Stand-in for the CameraX stream specification: only the members this project calls.
package unnamed;

import android.util.Range;
import android.util.Size;

public final class StreamSpecification {
    public final Size resolution;
    public final DynamicRangeSpec dynamicRange;
    public final Range frameRateRange;
    public final ImplementationOptions options;
    public final Boolean zslDisabled;

    /**
     * Stores each argument unchecked, unlike CameraX, whose StreamSpec builder rejects a null
     * resolution.
     */
    public StreamSpecification(Size resolution, DynamicRangeSpec dynamicRange, Range frameRateRange, ImplementationOptions options, Boolean zslDisabled) {
        this.resolution = resolution;
        this.dynamicRange = dynamicRange;
        this.frameRateRange = frameRateRange;
        this.options = options;
        this.zslDisabled = zslDisabled;
    }
}
