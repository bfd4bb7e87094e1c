// Stand-in for CameraX's session config: only the members this project calls.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class UseCaseData {
    public final List surfaces;
    // The repeating capture config.
    public final ImageProcessResult processResult;
    public final RequestErrorListener errorListener;

    public UseCaseData(List surfaces, ImageProcessResult repeating, RequestErrorListener errorListener) {
        this.surfaces = surfaces;
        this.processResult = repeating;
        this.errorListener = errorListener;
    }

    public List getSurfaces() {
        return Collections.unmodifiableList(this.surfaces);
    }
}
