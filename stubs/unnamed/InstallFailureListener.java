// Stand-in for the Play services module install client: only the members this project calls.
package unnamed;

import android.content.Context;

/** Told when a module install fails. */
public interface InstallFailureListener {
    ModuleSelection checkModuleAvailability(Context context, String module, ModuleVersions versions);

    void logInstallFailure(Exception exception);
}
