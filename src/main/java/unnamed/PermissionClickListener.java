/*
 * Handles clicks on the permission onboarding screen. Mode 0 rebuilds the activity's pending list
 * from the runtime permissions not yet granted, some only on newer SDK levels, then resets the
 * activity's index and calls requestNextPermission. Any other mode finishes onboarding instead.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.fennolin.app.UnifiedPermissionsActivity;

import java.util.ArrayList;

public final class PermissionClickListener implements View.OnClickListener {
   /**
    * Selects the click action: 0 requests the missing permissions, and any other value finishes
    * onboarding.
    */
   public final byte mode;
   public final UnifiedPermissionsActivity activity;

   public PermissionClickListener(UnifiedPermissionsActivity activity, byte mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
         case 0:
            int requestCode = UnifiedPermissionsActivity.requestCode;
            ArrayList pendingPermissions = this.activity.pendingPermissions;
            // The shared list is cleared first so that a repeated click does not queue entries
            // left from an earlier pass.
            pendingPermissions.clear();
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 33 && CompatUtils.checkSelfPermission(this.activity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
               pendingPermissions.add("android.permission.POST_NOTIFICATIONS");
            }

            if (CompatUtils.checkSelfPermission(this.activity, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
               pendingPermissions.add("android.permission.CAMERA");
            }

            // Both Bluetooth permissions are queued when only connect is missing, because scan is
            // not checked on its own.
            if (sdkInt >= 31 && CompatUtils.checkSelfPermission(this.activity, "android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED) {
               pendingPermissions.add("android.permission.BLUETOOTH_CONNECT");
               pendingPermissions.add("android.permission.BLUETOOTH_SCAN");
            }

            // The index is reset to 0 because the list was just rebuilt.
            this.activity.permissionIndex = 0;
            this.activity.requestNextPermission();
            break;
         default:
            requestCode = UnifiedPermissionsActivity.requestCode;
            this.activity.finishOnboarding();
      }
   }
}
