/*
 * Serves clicks on a timer's event rows and on a log sheet. Types 0 to 3 treat item as an
 * EventRecord and open either its editor (0 and 2) or its photo viewer (1 and 3), passing the
 * stored timer id, title and subtitle. Any other type treats item as a SheetDialog, dismisses it
 * and opens the next log sheet for the same timer.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.fennolin.app.MainActivity;

public final class TimerActionClickListener implements View.OnClickListener {
   public final byte type;
   public final MainActivity activity;
   public final Object item;
   public final long timerId;
   public final String title;
   public final String subtitle;

   // Dismisses the given sheet and opens the next log sheet; the first string is not kept
   public TimerActionClickListener(MainActivity activity, SheetDialog sheet, long timerId, String name, String title, String subtitle) {
      // Type 4 routes onClick to the default branch, the only branch that casts item to
      // SheetDialog.
      this.type = 4;
      this.activity = activity;
      this.item = sheet;
      this.timerId = timerId;
      this.title = title;
      this.subtitle = subtitle;
   }

    @Override
    public void onClick(View view) {
        byte action = this.type;
        EventRecord entry;
        Uri uri;
        switch (action) {
            case 0:
                entry = (EventRecord) this.item;
                uri = MainActivity.CONTROLLER_URI;
                this.activity.showEventEditor(entry.id, this.timerId, this.title, this.subtitle, entry.timestamp, entry.title, entry.note, entry.tags, entry.photoPath, entry.score);
                return;
            case 1:
                entry = (EventRecord) this.item;
                uri = MainActivity.CONTROLLER_URI;
                this.activity.showPhotoViewer(entry.photoPath, false, this.timerId, entry.id, this.title, this.subtitle, false);
                return;
            case 2:
                entry = (EventRecord) this.item;
                uri = MainActivity.CONTROLLER_URI;
                this.activity.showEventEditor(entry.id, this.timerId, this.title, this.subtitle, entry.timestamp, entry.title, entry.note, entry.tags, entry.photoPath, entry.score);
                return;
            case 3:
                entry = (EventRecord) this.item;
                uri = MainActivity.CONTROLLER_URI;
                this.activity.showPhotoViewer(entry.photoPath, false, this.timerId, entry.id, this.title, this.subtitle, false);
                return;
            default:
                // Because default casts to SheetDialog, a listener built with an EventRecord and a
                // type outside 0–3 fails here with ClassCastException.
                DialogHandle sheet = (SheetDialog) this.item;
                uri = MainActivity.CONTROLLER_URI;
                MainActivity activity = this.activity;
                // onViewClick runs before the sheet closes, and the sheet is dismissed before the
                // next one opens.
                activity.onViewClick(view);
                sheet.dismiss();
                activity.showNextLogSheet(this.timerId, this.title, this.subtitle);
        }
    }

   /**
    * type must be 0 to 3 for onClick to read the EventRecord stored in item.
    */
   public TimerActionClickListener(MainActivity activity, EventRecord entry, long timerId, String title, String subtitle, byte type) {
      this.type = type;
      this.activity = activity;
      this.item = entry;
      this.timerId = timerId;
      this.title = title;
      this.subtitle = subtitle;
   }
}
