// Stand-in for Material's AbsoluteCornerSize: only the members this project calls.
package unnamed;

import android.graphics.RectF;

/** A corner size in pixels, whatever the bounds. */
public final class AbsoluteCornerSize implements CornerSize {
    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }

    @Override public float getCornerSize(RectF bounds) {
        return size;
    }
}
