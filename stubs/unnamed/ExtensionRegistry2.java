// Stand-in for protobuf-lite's empty ExtensionRegistryLite and the Health Connect client's availability check (merged): only the members this project calls.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class ExtensionRegistry2 {
    public static final ExtensionRegistry2 EMPTY = new ExtensionRegistry2();
    public static final String HEALTH_SETTINGS_ACTION = "androidx.health.ACTION_HEALTH_CONNECT_SETTINGS";
    public static final String HEALTH_STORE_ACTION = "android.intent.action.VIEW";

    /** 3 when the provider package is installed; 1 (unavailable) otherwise. */
    public static int getPackageStatus(Context context, String providerPackage) {
        try {
            context.getPackageManager().getPackageInfo(providerPackage, 0);
            return 3;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
