// Stand-in for CameraX's transform and size utilities: only the members this project calls.
package unnamed;

import android.graphics.Rect;
import android.util.Size;

public abstract class SizeUtil {
    // Brings an angle in degrees into 0..359.
    public static int normalizeAngle(int degrees) {
        return ((degrees % 360) + 360) % 360;
    }

    // Whether a rotation by this many degrees swaps width and height.
    public static boolean isSwapped(int degrees) {
        int angle = normalizeAngle(degrees);
        return angle == 90 || angle == 270;
    }

    public static Size toSize(Rect rect) {
        return new Size(rect.width(), rect.height());
    }

    public static Size rotateSize(Size size, int degrees) {
        return isSwapped(degrees) ? new Size(size.getHeight(), size.getWidth()) : size;
    }

    // Clamps to the int range instead of wrapping.
    public static int toIntSafe(long value) {
        return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, value));
    }
}
