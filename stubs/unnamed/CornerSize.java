// Stand-in for Material's CornerSize: only the members this project calls.
package unnamed;

import android.graphics.RectF;

public interface CornerSize {
    float getCornerSize(RectF bounds);
}
