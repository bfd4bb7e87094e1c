// Stand-in for Play services' dynamite module version lookups: only the members this project calls.
package unnamed;

import android.content.Context;

public abstract class ModuleUtils {
    // The version of the module bundled with the app, 0 when none is.
    public static int queryVersion(Context context, String module) {
        return ModuleVersionLookup.localVersion(context, module);
    }

    // The version Play services offers; Play services is not available, so there is none.
    public static int checkModuleAvailable(Context context, String module, boolean recurseOnMissing) {
        return 0;
    }
}
