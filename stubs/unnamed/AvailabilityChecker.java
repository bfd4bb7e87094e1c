// Stand-in for Play services availability: only the members this project calls.
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/** Play services is not installed on this host, and nothing here can install it. */
public class AvailabilityChecker {
    /** 1: the service is missing. */
    public int getErrorCode(Context context, int clientVersion) {
        // Fixed here, unlike Play services, whose check reads the version of the services actually
        // installed.
        return 1;
    }

    /** No app on this host resolves the error, so there is no intent. */
    public Intent getResolutionIntent(Context context, int errorCode, String tag) {
        return null;
    }

    /** Shows nothing: there is nothing to offer the user. */
    public void showErrorNotification(Context context, int errorCode, PendingIntent resolution) {
    }
}
