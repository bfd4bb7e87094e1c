// Stand-in for protobuf-lite's empty ExtensionRegistryLite and the Health Connect client's availability check (merged): only the members this project calls.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public final class ExtensionRegistry2 {
    public static final ExtensionRegistry2 EMPTY = new ExtensionRegistry2();
    public static final String HEALTH_SETTINGS_ACTION = "androidx.health.ACTION_HEALTH_CONNECT_SETTINGS";
    public static final String HEALTH_STORE_ACTION = "android.intent.action.VIEW";

    /** 3 when the provider package is installed; 1 (unavailable) otherwise. */
    public static int getPackageStatus(Context context, String providerPackage) {
        // Only installation is checked here, while the Health Connect client also weighs the
        // Android version and the provider's version.
        try {
            context.getPackageManager().getPackageInfo(providerPackage, 0);
            return 3;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }

    /** The Health Connect client for a context. */
    public static ExtensionRegistry2 getInstance(Context context) {
        return new ExtensionRegistry2();
    }

    /** The permissions granted to this app: on this host, none. */
    public Future<Set<String>> history() {
        return CompletableFuture.completedFuture(Collections.emptySet());
    }
}
