package unnamed;

import android.content.Context;
import android.widget.Switch;

/**
 * A plain on/off switch for settings rows.
 */
public final class ToggleSwitch extends Switch {
    public ToggleSwitch(Context context) {
        super(context);
    }
}
