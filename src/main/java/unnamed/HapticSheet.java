/*
 * Adds nothing to HapticFeedback: it passes the context through and inherits perform and the style
 * field.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * The main screen's haptics: a preview when the style changes, and feedback when a sheet shows.
 */
public final class HapticSheet extends HapticFeedback {
    public HapticSheet(Context context) {
        super(context);
    }
}
