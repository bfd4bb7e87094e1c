/*
 * Receives a new Health Connect permission status and stores it on the activity as heartMonitor,
 * clearing hasAlarm. If announce is set, it shows a toast about the status. It asks for a refresh
 * only when the activity is on screen state 6 and the status type has changed.
 */
package unnamed;

import android.net.Uri;

import com.fennolin.app.MainActivity;

import java.util.function.Consumer;

public final class HealthConnectStatusConsumer implements Consumer {
    public final MainActivity activity;
    public final PermissionStatus previousStatus;
    public final boolean announce;

    public HealthConnectStatusConsumer(MainActivity activity, PermissionStatus previousStatus, boolean announce) {
        this.activity = activity;
        this.previousStatus = previousStatus;
        this.announce = announce;
    }

    @Override
    public final void accept(Object obj) {
        PermissionStatus status = (PermissionStatus) obj;
        Uri desiredUri = MainActivity.CONTROLLER_URI;
        MainActivity activity = this.activity;
        activity.heartMonitor = status;
        activity.hasAlarm = false;
        // A missing previous status counts as a change, so the first status received can trigger a
        // refresh.
        boolean statusChanged = this.previousStatus == null || this.previousStatus.type != status.type;
        if (this.announce) {
            HealthPermissionType status2 = status.type;
            // Both the required and the revoked types get the permission message; every other type
            // gets the generic update message.
            String message = status2 == HealthPermissionType.PERMISSION_REQUIRED || status2 == HealthPermissionType.PERMISSION_REVOKED
                    ? "Health Connect permission is required"
                    : "Health Connect status updated";
            activity.showToast(message);
        }
        if (activity.screenState == 6 && statusChanged) {
            activity.requestRefresh();
        }
    }
}
