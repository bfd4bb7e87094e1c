// Stand-in for a shape-path operation (one step appended to a Path): only the members this project calls.
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public abstract class PathStep {
    public final Matrix shapeMatrix = new Matrix();

    public abstract void appendArc(Matrix matrix, Path path);
}
