/*
 * Static helpers reading Android device state: the camera's recommended ten-bit dynamic range
 * profile, a user-type code, and accessibility node properties.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.os.UserManager;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class DeviceInfoUtil {

    public static HdrProfile getDynamicRangeProfile(
            CameraCharacteristicsWrapper cameraCharacteristics) {
        // Null when the camera reports no recommended profile; otherwise the key selects an entry
        // from ProfileRegistry.PROFILES.
        Long key =
                (Long) cameraCharacteristics.get(CameraCharacteristics.REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE);
        if (key != null) {
            return (HdrProfile) ProfileRegistry.PROFILES.get(key);
        }
        return null;
    }

    public static final int getUserType(Context context) {
        int userType;
        Object systemService = context.getSystemService(Context.USER_SERVICE);
        // Stays 1 for profile users or when no "healthconnect" service exists, and becomes 3
        // otherwise.
        userType = 1;
        if (!((UserManager) systemService).isProfile() && context.getSystemService("healthconnect") != null) {
            userType = 3;
        }
        return userType;
    }

    public static String getNodeUniqueId(AccessibilityNodeInfo node) {
        return node.getUniqueId();
    }

    public static boolean isNodeTextSelectable(AccessibilityNodeInfo node) {
        return node.isTextSelectable();
    }
}
