// Stand-in for the Play services dynamic module loader: only the members this project calls.
package unnamed;

import android.content.Context;

public interface ModuleVersionPolicy {
    ModuleSelection selectModuleVersion(Context context, String moduleId, ModuleVersions versions);
}
