/*
 * Appends an arc to a Path held in another coordinate space: the path is mapped back through the
 * inverse of the given matrix, the arc is added in this shape's own bounds, then mapped forward
 * again.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcPathShape extends PathStep {
    public static final RectF BOUNDS = new RectF();
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;
    public float startAngle;
    public float sweepAngle;

    public ArcPathShape(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final void appendArc(Matrix matrix, Path path) {
        Matrix matrix2 = this.shapeMatrix;
        matrix.invert(matrix2);
        path.transform(matrix2);
        RectF rectF = BOUNDS;
        rectF.set(this.left, this.top, this.right, this.bottom);
        // forceMoveTo is false, so a straight line joins the path's current point to the arc's
        // start.
        path.arcTo(rectF, this.startAngle, this.sweepAngle, false);
        path.transform(matrix);
    }
}
