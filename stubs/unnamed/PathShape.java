// Stand-in for Material ShapePath.PathOperation: only the members this project calls.
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public abstract class PathShape {
    /** Adds this operation to path, transformed by matrix. */
    public abstract void transform(Matrix matrix, Path path);
}
