// Stand-in for the Health Connect client's intent helper (merged by R8 with an encoder-registered message type): only the members this project calls.
package unnamed;

import android.content.Intent;

public final class ShareUtils {
    /** The Health Connect settings screen of the given provider package. */
    public static Intent buildIntent(String providerPackage) {
        return new Intent("androidx.health.ACTION_HEALTH_CONNECT_SETTINGS").setPackage(providerPackage);
    }
}
