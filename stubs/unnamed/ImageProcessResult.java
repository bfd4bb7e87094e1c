// Stand-in for CameraX's repeating capture config: only the members this project calls.
package unnamed;

import java.util.List;

public final class ImageProcessResult {
    public final List surfaces;
    public final List callbacks;
    public final NetworkProfile metadata;

    public ImageProcessResult(List surfaces, List callbacks, NetworkProfile metadata) {
        this.surfaces = surfaces;
        this.callbacks = callbacks;
        this.metadata = metadata;
    }
}
