/*
 * Handler that checks Google Play services availability when it receives message 1. It queries the
 * checker with the application context and, for error codes 1, 2, 3 and 9, posts an error
 * notification. When the checker has a resolution intent, the notification carries a PendingIntent
 * for it. Any other message is logged and ignored.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public final class ApiAvailabilityHandler extends LooperHandler {
    public final AvailabilityChecker availability;
    public final Context context;

    public ApiAvailabilityHandler(AvailabilityChecker checker, Context context) {
        // A thread with no looper of its own gets the main looper, so the handler can be built on
        // any thread.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.availability = checker;
        // Only the application context is kept, so the handler holds no reference to the caller's
        // context.
        this.context = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        int i = message.what;
        if (i != 1) {
            Log.w("GoogleApiAvailability", "Don't know how to handle this message: " + i);
            return;
        }
        int errorCode = this.availability.getErrorCode(this.context, PlayServicesConstants.CLIENT_VERSION);
        int versionCode = PlayServicesUtil.VERSION_CODE;
        // Error codes outside these four produce no notification.
        if ((errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9)) {
            AvailabilityChecker instance = this.availability;
            Context context = this.context;
            Intent resolutionIntent = instance.getResolutionIntent(context, errorCode, "n");
            // FLAG_IMMUTABLE stops receivers from changing the intent, and FLAG_UPDATE_CURRENT
            // replaces the extras of an existing matching PendingIntent with request code 0.
            instance.showErrorNotification(context, errorCode,
                    resolutionIntent == null ? null : PendingIntent.getActivity(context, 0, resolutionIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
    }
}
