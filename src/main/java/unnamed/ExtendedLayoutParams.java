/*
 * Layout parameters that add six per-child fields to BaseLayoutParams; each constructor only
 * forwards to the matching superclass constructor, so the new fields start at false or 0 until
 * set.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedLayoutParams extends BaseLayoutParams {
    public boolean isCollapsible;
    public int collapseMode;
    public int scrollOffset;
    public boolean isSnapping;
    public boolean isPinned;
    public boolean isLocked;

    public ExtendedLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public ExtendedLayoutParams(int width, int height) {
        super(width, height);
    }
}
