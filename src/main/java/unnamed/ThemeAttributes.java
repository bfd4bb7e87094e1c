package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Style attribute resolution helper.
 */
public abstract class ThemeAttributes {
    /**
     * Returns the resource ID that the activity animation style defines for {@code attr}, or -1.
     */
    public static int getResourceIdFromAttr(Context context, int attr) {
        TypedArray typedArray =
                context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[] {attr});
        int resourceId = typedArray.getResourceId(0, -1);
        typedArray.recycle();
        return resourceId;
    }
}
