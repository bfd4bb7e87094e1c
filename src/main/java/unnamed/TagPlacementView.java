/*
 * Draws a centred rounded rectangle standing for a phone. Once setLocation supplies a
 * ClampedThresholds, it also draws a translucent filled circle placed inside that rectangle by
 * fractional coordinates. All sizes are recomputed from the view's current size on every draw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Shows where to hold an NFC tag: a phone outline with a circle over the antenna.
 */
public final class TagPlacementView extends View {
    public final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint target = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ClampedThresholds location;

    public TagPlacementView(Context context) {
        super(context);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(3f * getResources().getDisplayMetrics().density);
        outline.setColor(Color.rgb(170, 178, 186));
        target.setColor(Color.argb(170, 79, 195, 161));
        setContentDescription("Tag placement");
    }

    /** Antenna centre as fractions of the phone's width and height, and its size in dp. */
    public final void setLocation(ClampedThresholds location) {
        this.location = location;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float phoneHeight = getHeight() * 0.9f;
        // The outline is 90% of the view's height and half as wide, centred both ways.
        float phoneWidth = phoneHeight * 0.5f;
        float left = (getWidth() - phoneWidth) / 2f;
        float top = (getHeight() - phoneHeight) / 2f;
        canvas.drawRoundRect(new RectF(left, top, left + phoneWidth, top + phoneHeight), 16f * density, 16f * density, outline);
        // Until setLocation is called, only the outline is drawn.
        if (location != null) {
            // Example: a 300 × 400 px view gives a 180 × 360 phone with its corner at (60, 20).
            // lowLimit 0.5, highLimit 0.3 and minimumSize 40 at density 2 then place a circle of
            // 40 px radius at (150, 128).
            canvas.drawCircle(left + phoneWidth * location.lowLimit, top + phoneHeight * location.highLimit,
                    location.minimumSize * density / 2f, target);
        }
    }
}
