package unnamed;

import android.view.View;

/**
 * Applies window insets by adding the insets for type mask 647 to the padding
 * values passed to the constructor.
 */
public final class PaddingInsetsListener implements OnApplyWindowInsetsListener {

    public final int left, top, right, bottom;

    public PaddingInsetsListener(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final InsetsAnimationState onApplyWindowInsets(
            View view, InsetsAnimationState insets) {
        EdgeInsets bars = insets.impl.getInsets(647);
        view.setPadding(
                left + bars.left,
                top + bars.top,
                right + bars.right,
                bottom + bars.bottom);
        return insets;
    }
}
