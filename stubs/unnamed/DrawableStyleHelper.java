// Stand-in for AndroidX ViewCompat: only the members this project calls.
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import java.util.WeakHashMap;

public final class DrawableStyleHelper {
    /** The one map of view property animators (ai1.a), under the names callers read it by. */
    public static final WeakHashMap viewMap = ai1.a;
    public static final WeakHashMap tags = ai1.a;
    public static final WeakHashMap tagMap = ai1.a;

    private DrawableStyleHelper() {
    }

    /** The view's animator, made once and kept while the view lives. */
    public static ViewAnimator create(View view) {
        ViewAnimator animator = (ViewAnimator) viewMap.get(view);
        if (animator == null) {
            animator = new ViewAnimator(view);
            viewMap.put(view, animator);
        }
        return animator;
    }

    public static void saveAttributes(View view, Context context, int[] styleable, AttributeSet attrs, TypedArray values, int defStyleAttr) {
        if (Build.VERSION.SDK_INT >= 29) view.saveAttributeDataForStyleable(context, styleable, attrs, values, defStyleAttr, 0);
    }
}
