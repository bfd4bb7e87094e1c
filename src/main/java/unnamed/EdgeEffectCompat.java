/*
 * Edge-effect pull helpers that use the API 31 calls when available. Below 31, getDistance is
 * always 0 and onPullDistance calls onPull and reports the whole delta f as consumed.
 */
package unnamed;

import android.os.Build;
import android.widget.EdgeEffect;

public abstract class EdgeEffectCompat {

    public static  float  getDistance( EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.getDistance(edgeEffect);
        }
        return 0.0f;
    }

    public static  float  onPullDistance( EdgeEffect edgeEffect, float f,
            float f2) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.onPullDistance(edgeEffect, f, f2);
        }
        edgeEffect.onPull(f, f2);
        return f;
    }
}
