// Stand-in for the Play services dynamic module loader: only the members this project calls.
package unnamed;

import android.content.Context;

public interface ModuleVersions {
    int getLocalVersion(Context context, String moduleId);

    int getRemoteVersion(Context context, String moduleId, boolean forceStaging);
}
