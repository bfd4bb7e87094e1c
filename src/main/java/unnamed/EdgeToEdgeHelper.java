/*
 * Pads a view by the system-bar and display-cutout insets, added on top of the padding the view
 * already had.
 */
package unnamed;

import android.view.View;

/**
 * Keeps a screen's scrolling content clear of the system bars by padding it with their insets.
 */
public final class EdgeToEdgeHelper {
    public static void apply(View view) {
        // The padding is captured once, before the listener is set, so each insets pass adds to
        // the original values instead of stacking on padding an earlier pass set.
        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int bottom = view.getPaddingBottom();
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            android.graphics.Insets bars = insets.getInsets(android.view.WindowInsets.Type.systemBars() | android.view.WindowInsets.Type.displayCutout());
            v.setPadding(left + bars.left, top + bars.top, right + bars.right, bottom + bars.bottom);
            return insets;
        });
        // Asks for an insets pass now, so the padding is applied without waiting for the next one.
        view.requestApplyInsets();
    }
}
