/*
 * ImageButton that keeps the visibility last set through setVisibility apart from the view's
 * actual visibility. Calling setVisibilityInternal with notify false changes the view but leaves
 * the recorded value alone. For example, setVisibility(VISIBLE) followed by
 * setVisibilityInternal(GONE, false) hides the button, yet getUserSetVisibility still returns
 * VISIBLE. Before any call, the recorded value is 0, which is View.VISIBLE.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public abstract class VisibilityImageButton
        extends ImageButton {

    public int userVisibility;

    public final void setVisibilityInternal(final int visibility, final boolean notify) {
        super.setVisibility(visibility);
        if(notify){
            this.userVisibility = visibility;
        }
    }

    public final int getUserSetVisibility() {
        return this.userVisibility;
    }

    @Override
    public void setVisibility(final int visibility) {
        setVisibilityInternal(visibility, true);
    }

    public VisibilityImageButton(final Context context,
                          final AttributeSet attrs,
                          final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
