/*
 * A Button whose background is its own GradientDrawable, starting dark with 12 dp corners. Tint
 * and corner changes go to that drawable, so the rounded shape survives a background tint.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The app's filled button: a rounded background that takes the background tint.
 */
public class StyledButton extends Button {
    public final GradientDrawable shape = new GradientDrawable();

    public StyledButton(Context context) {
        this(context, null, 0);
    }

    public StyledButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shape.setColor(0xFF2B3138);
        // Density converts 12 dp into pixels, for example 24 px at density 2.
        shape.setCornerRadius(12f * context.getResources().getDisplayMetrics().density);
        setBackground(shape);
    }

    public final void setCornerRadius(int radius) {
        // Unlike the constructor, this method takes the radius in pixels as given, with no dp
        // conversion.
        shape.setCornerRadius(radius);
        invalidate();
    }

    @Override
    public void setBackgroundTintList(ColorStateList tint) {
        shape.setColor(tint);
        invalidate();
    }
}
