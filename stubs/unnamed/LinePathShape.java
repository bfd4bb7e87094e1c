// Stand-in for Material ShapePath.PathLineOperation: only the members this project calls.
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

/** A line to (pointX, pointY). */
public final class LinePathShape extends PathShape {
    public float pointX;
    public float pointY;

    @Override public void transform(Matrix matrix, Path path) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        path.transform(inverse);
        path.lineTo(pointX, pointY);
        path.transform(matrix);
    }
}
