// Stand-in for AndroidX core's ColorStateListItem styleable: only the members this project calls.
package unnamed;

import com.fennolin.app.R;

public final class ColorStateListAttrs {
    /** 0 android:color, 1 android:alpha, 2 android:lStar, 3 alpha, 4 lStar (ascending ids, as styleables must be). */
    public static final int[] ATTRS = {android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha, R.attr.lStar};

    private ColorStateListAttrs() {
    }
}
