// Stand-in for CardView's rounded-rectangle drawable with shadow: only the members this project calls.
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class CardBackground extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public float cornerRadius;
    public float shadowSize;
    public boolean compatPadding;
    public boolean preventCornerOverlap;

    /** Recomputes the drawn rectangle from rect, or from the current bounds when rect is null. */
    public final void apply(Rect rect) {
        // Unlike CardView's drawable, this ignores the padding and overlap flags, and only this
        // call updates bounds, as onBoundsChange is not overridden.
        this.bounds.set(rect == null ? getBounds() : rect);
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, this.paint);
    }

    @Override
    public final void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
