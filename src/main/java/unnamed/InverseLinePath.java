/*
 * Appends a straight line to a path in its untransformed coordinates. The path is mapped back by
 * the inverse of the given matrix, extended to the stored point, then mapped forward again.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public final class InverseLinePath extends PathShape {
    public float pointX;
    public float pointY;

    @Override
    public final void transform(Matrix transformMatrix, Path path) {
        Matrix matrix = this.matrix;
        transformMatrix.invert(matrix);
        path.transform(matrix);
        path.lineTo(this.pointX, this.pointY);
        path.transform(transformMatrix);
    }
}
