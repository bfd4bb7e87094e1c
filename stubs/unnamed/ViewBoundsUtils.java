// Stand-in for the transition library's ViewUtils (API 29+): only the members this project calls.
package unnamed;

import android.view.View;

public final class ViewBoundsUtils {
    public static final Impl impl = new Impl();

    private ViewBoundsUtils() {
    }

    public static void setBounds(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    /** The transition alpha, kept apart from the view's own alpha. */
    public static final class Impl {
        public float readAlpha(View view) {
            return view.getTransitionAlpha();
        }

        public void writeAlpha(View view, float alpha) {
            view.setTransitionAlpha(alpha);
        }
    }
}
