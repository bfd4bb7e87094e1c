/*
 * A TextView subclass that adds nothing beyond passing the context to the platform constructor.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

/**
 * The app's text view.
 */
public final class StyledTextView extends TextView {
    public StyledTextView(Context context) {
        super(context);
    }
}
