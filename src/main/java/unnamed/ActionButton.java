package unnamed;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A settings row button: a StyledButton with the given style attribute.
 */
public final class ActionButton extends StyledButton {
    public ActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
