// Stand-in for the Health Connect client's record value checks: only the members this project calls.
package unnamed;

import android.os.Build;
import android.os.ext.SdkExtensions;

/**
 * Each check throws IllegalArgumentException naming the value when it fails.
 */
public abstract class ValidationHelper {
    public static void requireNotLess(Comparable value, Comparable min, String name) {
        if (value.compareTo(min) < 0) {
            throw new IllegalArgumentException(name + " must not be less than " + min + ", currently " + value + ".");
        }
    }

    public static void requireNotMore(Comparable value, Comparable max, String name) {
        if (value.compareTo(max) > 0) {
            throw new IllegalArgumentException(name + " must not be more than " + max + ", currently " + value + ".");
        }
    }

    public static void checkValid(String name, double value) {
        requireNotLess(value, 0.0d, name);
    }

    // Planned exercise and skin temperature records came with SDK extension 13 on Android 14.
    public static boolean supportsExtendedTypes() {
        return Build.VERSION.SDK_INT >= 34 && SdkExtensions.getExtensionVersion(34) >= 13;
    }

    // Mindfulness sessions came with SDK extension 15 on Android 14.
    public static boolean supportsMindfulness() {
        return Build.VERSION.SDK_INT >= 34 && SdkExtensions.getExtensionVersion(34) >= 15;
    }
}
