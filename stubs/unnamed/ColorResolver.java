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
        int alpha = Math.round(Color.alpha(overlay) * overlayAlpha);
        int fg = (overlay & 0x00ffffff) | (alpha << 24);
        int fa = Color.alpha(fg), ba = Color.alpha(background);
        int a = 0xff - (0xff - ba) * (0xff - fa) / 0xff;
        if (a == 0) return 0;
        return Color.argb(a, mix(Color.red(fg), fa, Color.red(background), ba, a),
                mix(Color.green(fg), fa, Color.green(background), ba, a), mix(Color.blue(fg), fa, Color.blue(background), ba, a));
    }

    private static int mix(int fg, int fa, int bg, int ba, int a) {
        return (0xff * fg * fa + bg * ba * (0xff - fa)) / (a * 0xff);
    }
}
