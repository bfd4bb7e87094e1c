// Stand-in for a detected object of the ML Kit detector: only the members this project calls.
package unnamed;

import android.graphics.Rect;

public final class DetectedBox {
    public final Rect bounds;

    public DetectedBox(Rect bounds) {
        this.bounds = bounds;
    }
}
