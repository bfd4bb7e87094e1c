// Stand-in for CameraX's aspect ratio utilities: only the members this project calls.
package unnamed;

import android.util.Rational;
import android.util.Size;

public abstract class RationalUtil {
    public static final Rational FIRST_RATIO = new Rational(4, 3);
    public static final Rational SECOND_RATIO = new Rational(16, 9);

    /**
     * An exact ratio matches; a size of at least 640x480 whose sides are multiples of 16 also
     * matches when rounding to 16 pixels explains the difference.
     */
    public static boolean matches(Rational ratio, Size size) {
        int width = size.getWidth();
        int height = size.getHeight();
        if (ratio.equals(new Rational(width, height))) {
            return true;
        }
        // A size with only one side a multiple of 16 gives false here, though CameraX also tests
        // such sizes.
        if (width * height < 640 * 480 || width % 16 != 0 || height % 16 != 0) {
            return false;
        }
        double expectedHeight = width * ratio.getDenominator() / (double) ratio.getNumerator();
        return Math.abs(expectedHeight - height) < 16.0d;
    }
}
