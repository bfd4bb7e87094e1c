// Stand-in for a camera preview surface request (no camera here: requests come only from callers): only the members this project calls.
package unnamed;

import android.util.Size;

public final class PreviewRequest {
    public final Size resolution;
    public final TaskSource completer = new TaskSource();
    public boolean declined;

    public PreviewRequest(Size resolution) {
        this.resolution = resolution;
    }

    /** Answers the request without a surface; true only for the first answer. */
    public boolean willNotProvideSurface() {
        if (this.declined) {
            return false;
        }
        this.declined = true;
        return true;
    }
}
