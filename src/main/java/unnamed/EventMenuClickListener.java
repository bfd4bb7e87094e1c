/*
 * Handles taps on an event's action sheet, using the action byte fixed at construction to decide
 * what a tap does. Actions 0 to 4 close the sheet and then open a time-offset list, the check-in
 * editor before or after the event, or the photo picker, or remove the event's photo. Any other
 * value asks for confirmation before deleting the event. The event id, time, label and note are
 * passed unchanged to whichever dialog or activity method takes over.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.fennolin.app.MainActivity;
import com.fennolin.app.PhotoStore;

public final class EventMenuClickListener implements View.OnClickListener {
    /**
     * Chosen once per listener; values 0 to 4 map to their own cases and every other value falls
     * through to the delete confirmation.
     */
    public final byte action;
    public final MainActivity activity;
    public final SheetDialog sheet;
    public final long eventId, eventTime;
    public final String label, note;

    public EventMenuClickListener(MainActivity mainActivity, SheetDialog sheet,
            long eventId, long eventTime, String label, String note, byte actionIndex) {
        this.action = actionIndex;
        this.activity = mainActivity;
        this.sheet = sheet;
        this.eventId = eventId;
        this.eventTime = eventTime;
        this.label = label;
        this.note = note;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                Uri uri = MainActivity.CONTROLLER_URI;
                // The sheet is dismissed before the follow-up list is built, so the time dialog
                // replaces it instead of showing over it.
                this.sheet.dismiss();
                String[] items = { "10 min earlier", "30 min earlier", "1 hour earlier",
                        "Custom date & time" };
                AlertDialogBuilder builder = new AlertDialogBuilder(this.activity);
                ((DialogParams) builder.target).title = "Event time";
                // The position of the tapped item is passed to TimeOffsetDialogListener, so
                // reordering these four strings changes which choice it receives.
                builder.setItems(items, new TimeOffsetDialogListener(this.activity, this.eventId,
                        this.eventTime, this.label, this.note, (byte) 1));
                builder.show();
                break;
            }
            case 1: {
                Uri uri = MainActivity.CONTROLLER_URI;
                this.sheet.dismiss();
                // Cases 1 and 2 differ only in the BEFORE or AFTER tag given to the editor.
                this.activity.showCheckInEditor(this.eventId, this.eventTime, this.label,
                        this.note, "BEFORE");
                break;
            }
            case 2: {
                Uri uri = MainActivity.CONTROLLER_URI;
                this.sheet.dismiss();
                this.activity.showCheckInEditor(this.eventId, this.eventTime, this.label,
                        this.note, "AFTER");
                break;
            }
            case 3: {
                Uri uri = MainActivity.CONTROLLER_URI;
                this.sheet.dismiss();
                this.activity.showPhotoPicker(new ScheduleEntry2(1, this.eventId, this.eventTime,
                        this.label, this.note));
                break;
            }
            case 4: {
                Uri uri = MainActivity.CONTROLLER_URI;
                this.sheet.dismiss();
                MainActivity mainActivity = this.activity;
                // Reads the event's stored photo_path (default empty string) and deletes that file
                // before dispatchPendingAction runs with the event's time, label and note.
                PhotoStore.delete(mainActivity, mainActivity.database.readString(this.eventId, "events",
                        "photo_path", "", true));
                mainActivity.dispatchPendingAction(this.eventTime, this.label, this.note);
                break;
            }
            default: {
                Uri uri = MainActivity.CONTROLLER_URI;
                // Unlike the other cases, the sheet is not dismissed here; it is handed to the
                // delete listener, and Cancel has no listener, so it only closes this dialog.
                AlertDialogBuilder builder = new AlertDialogBuilder(this.activity);
                DialogParams params = (DialogParams) builder.target;
                params.title = "Delete event?";
                params.message = "Its adjacent lap times will update automatically.";
                builder.setNegativeButton("Cancel", null);
                builder.setPositiveButton("Delete", new LogActionDialogListener(this.activity,
                        this.sheet, this.eventId, this.eventTime, this.label, this.note, (byte) 0));
                builder.show();
                break;
            }
        }
    }
}
