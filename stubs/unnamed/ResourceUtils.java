// Stand-in for Play services' dynamite remote module version: only the members this project calls.
package unnamed;

import android.content.Context;

public final class ResourceUtils {
    private ResourceUtils() {
    }

    /** The version Play services offers for the module: Play services is not available, so 0. */
    public static int resolveResourceId(Context context, String moduleId, boolean recurse) {
        return 0;
    }
}
