// Stand-in for CameraX's input and output configs of a processing edge: only the members this project calls.
package unnamed;

import android.graphics.Rect;

public final class EdgePair {
    public final Side input;
    public final Side output;

    public EdgePair(Side input, Side output) {
        this.input = input;
        this.output = output;
    }

    public static final class Side {
        public final Rect cropRect;
        public final int rotationDegrees;
        public final boolean mirroring;
        public final int format;

        public Side(Rect cropRect, int rotationDegrees, boolean mirroring, int format) {
            this.cropRect = cropRect;
            this.rotationDegrees = rotationDegrees;
            this.mirroring = mirroring;
            this.format = format;
        }
    }
}
