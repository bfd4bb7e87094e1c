/*
 * Maps a view's bounds from its own coordinates into an ancestor CoordinatorLayout's. The code
 * composes scroll, position and transform offsets into one matrix, maps the rectangle through it,
 * and rounds the result back to integers, reusing per-thread scratch objects.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class DescendantOffsetUtils {

    // Per-thread scratch objects reused between calls
    public static final ThreadLocal<Matrix> MATRIX_CACHE = new ThreadLocal<>();
    public static final ThreadLocal<RectF> RECT_CACHE = new ThreadLocal<>();

    /**
     * Maps the bounds of {@code descendant} into the coordinates of {@code parent},
     * taking each view's transformation matrix into account.
     */
    public static void getDescendantRect(CoordinatorLayout parent, View descendant, Rect out) {
        out.set(0, 0, descendant.getWidth(), descendant.getHeight());
        Matrix m = MATRIX_CACHE.get();
        if (m == null) {
            m = new Matrix();
            MATRIX_CACHE.set(m);
        } else {
            // A cached matrix still holds the previous call's transform, so it must be reset
            // before a new one is composed.
            m.reset();
        }
        offsetDescendantMatrix(parent, descendant, m);
        RectF rectF = RECT_CACHE.get();
        if (rectF == null) {
            rectF = new RectF();
            RECT_CACHE.set(rectF);
        }
        rectF.set(out);
        m.mapRect(rectF);
        // Adds 0.5 before the int cast truncates, so a mapped edge of 10.6 becomes 11 and 10.4
        // becomes 10.
        out.set(
                (int) (rectF.left + 0.5f),
                (int) (rectF.top + 0.5f),
                (int) (rectF.right + 0.5f),
                (int) (rectF.bottom + 0.5f));
    }

    public static void offsetDescendantMatrix(
            CoordinatorLayout target, View view, Matrix m) {
        final ViewParent parent = view.getParent();
        // Recurses upward first, so outer ancestors' offsets are composed before inner ones. The
        // climb stops at target or at a parent that is not a View, which is where it ends if the
        // view lies outside target.
        if ((parent instanceof View) && (parent != target)) {
            final View vp = (View) parent;
            offsetDescendantMatrix(target, vp, m);
            m.preTranslate(-vp.getScrollX(), -vp.getScrollY());
        }

        m.preTranslate(view.getLeft(), view.getTop());

        if (!view.getMatrix().isIdentity()) {
            m.preConcat(view.getMatrix());
        }
    }

}
