// Stand-in for the Play services module version check: only the members this project calls.
package unnamed;

import android.content.Context;

public interface VersionChecker {
    int getVersion(Context context, String moduleId);

    int checkVersion(Context context, String moduleId, boolean tryLoad);
}
