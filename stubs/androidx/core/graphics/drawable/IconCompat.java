// Stand-in for AndroidX Core's IconCompat: only the members this project calls.
package androidx.core.graphics.drawable;

import android.graphics.PorterDuff;

/** An icon of a given type; for type 1 (bitmap) mObj1 holds the bitmap. */
public class IconCompat {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;

    public final int mType;
    public Object mObj1;

    public IconCompat(int type) {
        this.mType = type;
    }
}
