/*
 * Clears an item's photo on tap. It runs the pending action, deletes the photo file found through
 * the database, then notifies history, widgets and the activity for the stored date.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.fennolin.app.MainActivity;
import com.fennolin.app.PhotoStore;

public final class PhotoClearClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final PendingAction moveToBackAction;

    public final long itemId;
    public final long dateMillis;

    public PhotoClearClickListener(MainActivity activity, PendingAction moveToBackAction,
                                   long itemId, long dateMillis) {

        this.activity = activity;
        this.moveToBackAction = moveToBackAction;
        this.itemId = itemId;
        this.dateMillis = dateMillis;
    }

    @Override
    public final void onClick(View v) {
        Uri uri = MainActivity.BASE_URI;
        // The pending action runs before any deletion or screen update.
        moveToBackAction.run();
        MainActivity ctx = activity;
        // The path is read from the database before the file is deleted; findPhotoPath deletes the
        // entry and hands back its photo name.
        PhotoStore.delete(
                ctx,
                ctx.database.findPhotoPath(itemId));

        FriendSessionStore exp = ctx.alarmHelper;
        long dateMillis = this.dateMillis;
        // History and widgets are updated before the activity animates and redraws.
        exp.onHistoryChanged(dateMillis);
        WidgetUpdater.update(ctx);
        ctx.applyEntranceAnimation(v);
        // elapsedMillis is set to the stored date before the editor, reminder and dashboard calls
        // that follow.
        ctx.elapsedMillis = dateMillis;
        ctx.openLogEditor(dateMillis);
        ctx.scheduleReminder(dateMillis);
        ctx.buildDashboard();
    }
}
