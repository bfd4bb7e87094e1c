/*
 * A FrameLayout whose background is its own GradientDrawable. The color, radius and stroke setters
 * write straight into that drawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;

/**
 * A rounded card with an optional stroke.
 */
public final class StyledCard extends FrameLayout {
    public final GradientDrawable shape = new GradientDrawable();
    public int strokeColor;
    public int strokeWidth;

    public StyledCard(Context context) {
        super(context);
        setBackground(shape);
    }

    public final void setCardBackgroundColor(int color) {
        shape.setColor(color);
    }

    public final void setRadius(float radius) {
        // The radius is in pixels.
        shape.setCornerRadius(radius);
    }

    public final void setStrokeColor(int color) {
        strokeColor = color;
        // setStroke always receives the stored width and color together, so the two setters can be
        // called in either order. With the default width of 0, no stroke shows until a width is
        // set.
        shape.setStroke(strokeWidth, strokeColor);
    }

    public final void setStrokeWidth(int width) {
        strokeWidth = width;
        shape.setStroke(strokeWidth, strokeColor);
    }
}
