// Stand-in for Material ShapePath.PathOperation: only the members this project calls.
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public abstract class PathShape {
    /** Scratch matrix an operation may use while adding itself. */
    public final Matrix matrix = new Matrix();

    /** Adds this operation to path, transformed by matrix. */
    public abstract void transform(Matrix matrix, Path path);
}
