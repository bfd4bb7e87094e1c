// Stand-in for Play services' dynamite module version lookup: only the members this project calls.
package unnamed;

import android.content.Context;

public abstract class ModuleVersionLookup {
    /**
     * A module bundled with the app ships a descriptor class; without one the local version is 0.
     */
    public static int localVersion(Context context, String moduleId) {
        try {
            Class descriptor = Class.forName("com.google.android.gms.dynamite.descriptors." + moduleId + ".ModuleDescriptor", false, context.getClassLoader());
            // Unlike DynamiteModule, no check that the descriptor's MODULE_ID matches.
            return descriptor.getDeclaredField("MODULE_VERSION").getInt(null);
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
            return 0;
        }
    }
}
