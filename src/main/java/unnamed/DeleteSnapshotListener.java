/*
 * Dialog button handler that deletes an event's metric snapshots for one phase, closes the sheet
 * and then dispatches the pending action.
 */
package unnamed;

import android.content.DialogInterface;

import com.fennolin.app.MainActivity;

public final class DeleteSnapshotListener implements DialogInterface.OnClickListener {
    public final String phase;
    public final String snapshotLabel;
    public final String snapshotKey;
    public final long snapshotIndex;
    public final SheetDialog dialog;
    public final MainActivity activity;
    public final long eventId;

    public DeleteSnapshotListener(MainActivity activity, long id, String phase, SheetDialog dialog, long snapshotIndex, String snapshotKey, String baseKey) {
        this.activity = activity;
        this.eventId = id;
        this.phase = phase;
        this.dialog = dialog;
        this.snapshotIndex = snapshotIndex;
        this.snapshotKey = snapshotKey;
        // The constructor's baseKey argument is stored as snapshotLabel and passed as the third
        // dispatch argument.
        this.snapshotLabel = baseKey;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Rows are matched on event_id and phase through bound arguments; the delete runs before
        // dismiss and dispatch, so the dispatched action follows the removal.
        activity.database.getWritableDatabase().delete("metric_snapshots", "event_id=? AND phase=?", new String[]{String.valueOf(eventId), phase});
        dialog.dismiss();
        activity.dispatchPendingAction(snapshotIndex, snapshotKey, snapshotLabel);
    }
}
