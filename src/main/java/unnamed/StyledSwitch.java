/*
 * A Switch that mirrors its checked state in the public thumbPosition field. setChecked snaps the
 * field to 0 or 1, while setThumbPosition can store values in between and requests a redraw.
 */
package unnamed;

import android.content.Context;
import android.widget.Switch;

/**
 * A switch whose thumb position (0 off .. 1 on) can be animated.
 */
public final class StyledSwitch extends Switch {
    public float thumbPosition;

    public StyledSwitch(Context context, int defStyleAttr) {
        super(context, null, defStyleAttr);
        // A Material switch shows no on/off text; the platform Switch would try to lay out null
        // texts when its style leaves showText at true.
        setShowText(false);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        thumbPosition = checked ? 1f : 0f;
    }

    public final void setThumbPosition(float position) {
        thumbPosition = position;
        invalidate();
    }
}
