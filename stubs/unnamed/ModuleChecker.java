// Stand-in for Play services' dynamite module version source: only the members this project calls.
package unnamed;

import android.content.Context;

public interface ModuleChecker {
    int getModuleVersion(Context context, String module);

    int checkModule(Context context, String module, boolean recurseOnMissing);
}
