// Stand-in for the Material shape drawable: only the members this project calls.
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class ShapedDrawable extends Drawable {
    public final ShapeAppearance shapeAppearance;

    public ShapedDrawable(ShapeAppearance shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
    }

    /**
     * Draws nothing, unlike Material's shape drawable, which paints its shape.
     */
    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
