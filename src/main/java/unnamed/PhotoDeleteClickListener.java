/*
 * Runs when a delete dialog is confirmed. It reads the photo path for a cover or an event from the
 * database, deletes the stored file, and then returns to the right screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;

import com.fennolin.app.CoverStore;
import com.fennolin.app.MainActivity;
import com.fennolin.app.PhotoStore;

public final class PhotoDeleteClickListener implements DialogInterface.OnClickListener {
    public final boolean isCover;

    public final long eventId;

    public final boolean finishAfter;
    public final MainActivity mainActivity;

    public final String pathOrName;

    public final long itemId;

    public final String title;


    public PhotoDeleteClickListener(
            MainActivity activity,
            boolean isCover,
            long itemId,
            long eventId,
            boolean end,
            String pathOrName,
            String title) {
        mainActivity = activity;
        this.isCover = isCover;
        this.itemId = itemId;
        this.eventId = eventId;
        finishAfter = end;
        this.pathOrName = pathOrName;
        this.title = title;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Uri uri = MainActivity.BASE_URI;

        // Overwritten in both branches below; the empty string is also the default passed to
        // readString.
        String path = "";

        MainActivity activityUnused = mainActivity;
        DatabaseHelper DBStoreUnused = activityUnused.database;

        // A cover looks up items.cover_photo_path by itemId; otherwise events.photo_path is read
        // by eventId.
        if (isCover) {
            String value = DBStoreUnused.readString(itemId, "items",
                    "cover_photo_path", "", false);
            path = value;
        } else {
            String value = DBStoreUnused.readString(eventId, "events",
                    "photo_path", "", true);
            path = value;
        }

        // PhotoStore deletion happens for both kinds; CoverStore deletion is added only for
        // covers, with the same path.
        PhotoStore.delete(activityUnused, path);


        if (isCover) {
            CoverStore.delete(activityUnused, path);
        }

        // finishAfter wins over isCover. When it is set, the last-24-hours view is rendered
        // whatever kind was deleted; otherwise a cover returns to the dashboard and an event to
        // the item detail for itemId.
        if (finishAfter) {
            activityUnused.renderLast24Hours();
        } else {
            if (isCover) {
                mainActivity.buildDashboard();
            } else {

                MainActivity activity = mainActivity;
                long itemIdArg = itemId;

                activity.showItemDetail(
                        itemIdArg,
                        pathOrName,
                        title
                );
            }
        }
    }
}
