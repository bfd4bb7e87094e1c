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
