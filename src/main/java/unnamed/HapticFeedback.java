/*
 * Plays haptic feedback on a view according to the style field. The field defaults to 3, so the
 * requested constant plays until the style is changed.
 */
package unnamed;

import android.content.Context;
import android.view.HapticFeedbackConstants;
import android.view.View;

/**
 * Haptic feedback in the user's style, the code Strings.hapticStyle gives the stored index: style
 * 1 (Off) plays nothing, style 2 (Subtle) a light tick, any other style the asked constant.
 */
public class HapticFeedback {
    public final Context context;
    public int style = 3;

    public HapticFeedback(Context context) {
        this.context = context;
    }

    public final void perform(View view, int feedbackConstant) {
        // A null view plays nothing, as does style 1.
        if (style != 1 && view != null) {
            view.performHapticFeedback(style == 2 ? HapticFeedbackConstants.CLOCK_TICK : feedbackConstant);
        }
    }
}
