/*
 * Creates platform WindowInsets builders, either empty or starting from existing insets.
 */
package unnamed;

import android.view.WindowInsets;

public abstract class WindowInsetsBuilders {
    public static WindowInsets.Builder newBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder newBuilderFrom(WindowInsets windowInsets) {
        // The builder starts with the values of the given insets.
        return new WindowInsets.Builder(windowInsets);
    }
}
