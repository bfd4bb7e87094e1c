// Stand-in for Material's MaterialColors: only the members this project calls.
package unnamed;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public final class ColorResolver {
    private ColorResolver() {
    }

    /** The theme colour of attr, for the view's context; a missing attribute throws. */
    public static int resolve(View view, int attr) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException(view.getClass().getCanonicalName() + " requires a value for the attribute " + attr);
        }
        return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
    }

    /** overlay at overlayAlpha of its own alpha, composited over background. */
    public static int layer(int background, int overlay, float overlayAlpha) {
        return ColorUtils2.compositeColors(ColorUtils2.withAlpha(overlay, Math.round(Color.alpha(overlay) * overlayAlpha)), background);
    }
}
