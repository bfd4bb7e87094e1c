// Stand-in for the CameraX supported output sizes: only the members this project calls.
package unnamed;

import android.graphics.Rect;
import android.util.Rational;
import android.util.Size;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SizeResolver {
    public final Object cameraInfo;
    public final Set supportedSizes;

    public SizeResolver(Object cameraInfo, Set supportedSizes) {
        this.cameraInfo = cameraInfo;
        this.supportedSizes = supportedSizes;
    }

    /**
     * config is not read, so every caller gets all sizes in the set's order; CameraX filters and
     * sorts them by the use case's settings.
     */
    public final List getSupportedSizes(Object config) {
        return new ArrayList(this.supportedSizes);
    }

    // The largest centred crop of source with the aspect ratio of target.
    public static Rect computeCrop(Size source, Size target) {
        long scaledWidth = (long) source.getHeight() * target.getWidth();
        long scaledHeight = (long) source.getWidth() * target.getHeight();
        int width = source.getWidth();
        int height = source.getHeight();
        if (scaledWidth < scaledHeight) {
            width = (int) (scaledWidth / target.getHeight());
        } else {
            height = (int) (scaledHeight / target.getWidth());
        }
        int left = (source.getWidth() - width) / 2;
        int top = (source.getHeight() - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    public static boolean isBetter(Size first, Size second) {
        return (long) first.getWidth() * first.getHeight() > (long) second.getWidth() * second.getHeight();
    }

    public static Rational fallbackRatio(Size size) {
        return (long) size.getWidth() * 3 == (long) size.getHeight() * 4 ? new Rational(4, 3) : new Rational(16, 9);
    }

    public final boolean isSupported(Rational ratio, Size size) {
        return (long) size.getWidth() * ratio.getDenominator() == (long) size.getHeight() * ratio.getNumerator();
    }
}
