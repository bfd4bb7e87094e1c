// Stand-in for Material's DrawableWithAnimatedVisibilityChange: only the members this project calls.
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** A drawable with an animated value and an alpha its indicator segments are drawn at. */
public class AnimatedValueDrawable extends Drawable {
    public float value;
    public int alpha = 255;

    public float getValue() {
        return value;
    }

    @Override public void draw(Canvas canvas) {
    }

    @Override public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
