package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Haptic feedback in the user's style: style 0 is off, any other style plays the asked constant.
 */
public class HapticFeedback {
    public final Context context;
    public int style = 2;

    public HapticFeedback(Context context) {
        this.context = context;
    }

    public final void perform(View view, int feedbackConstant) {
        if (style != 0 && view != null) {
            view.performHapticFeedback(feedbackConstant);
        }
    }
}
