/*
 * Routes a dialog click by kind: 0 saves a visibility choice on an AOD customize screen and
 * rebuilds it, 1 runs a stored Runnable, and any other kind updates a tracker's cover request from
 * the clicked item. The payload is cast to match the kind, so the two must be paired when
 * constructing.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;

import com.fennolin.app.AodCustomizeActivity;
import com.fennolin.app.MainActivity;

public final class ClickHandler implements DialogInterface.OnClickListener {
    public final Object payload;
    public final byte kind;

    public ClickHandler(Object runnable, byte pending) {
        this.kind = pending;
        this.payload = runnable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (kind) {
            case 0:
                AodCustomizeActivity aodCustomizeActivity = (AodCustomizeActivity) payload;
                int flag = AodCustomizeActivity.NO_FLAG;
                // Item 0 stores true and every other item stores false.
                aodCustomizeActivity.settings.prefs.edit().putBoolean("aod_refresh_visible", i == 0).apply();
                dialog.dismiss();
                aodCustomizeActivity.rebuildUi();
                return;
            case 1:
                Runnable runnable = (Runnable) payload;
                Uri uri = MainActivity.CONTROLLER_URI;
                runnable.run();
                return;
            default:
                TrackerIdentitySheet trackerIdentitySheet = (TrackerIdentitySheet) payload;
                CoverRequest request = trackerIdentitySheet.tracker;
                // Copies the request with its last field set to the clicked index minus one, so
                // item 0 gives -1 and item 2 gives 1.
                CoverRequest updated = new CoverRequest(request.delayMs, request.label, request.source, request.coverSpec, i - 1);
                trackerIdentitySheet.saveTracker(updated);
                dialog.dismiss();
        }
    }
}
