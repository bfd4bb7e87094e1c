/*
 * Opens MainActivity's check-in editor for one stored record when its view is clicked.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.fennolin.app.MainActivity;

public final class ExportClickListener implements View.OnClickListener {
   public final byte type;
   public final MainActivity activity;
   public final long firstId;
   public final long secondId;
   public final String label;
   public final String note;
   /**
    * Only its type string is read, and only at click time.
    */
   public final DoseRecord entry;

   public ExportClickListener(MainActivity activity, long firstId, long secondId, String label, String note, DoseRecord entry, byte type) {
      this.type = type;
      this.activity = activity;
      this.firstId = firstId;
      this.secondId = secondId;
      this.label = label;
      this.note = note;
      this.entry = entry;
   }

   @Override
   public void onClick(View view) {
      Uri uri;
      // Types 0 and 1 and any other value all make the same showCheckInEditor call with both ids,
      // the label, the note and the entry's type, so entry must be non-null when clicked.
      switch (this.type) {
         case 0:
         default:
            uri = MainActivity.CONTROLLER_URI;
            String entryType = this.entry.type;
            this.activity.showCheckInEditor(this.firstId, this.secondId, this.label, this.note, entryType);
            break;
         case 1:
            uri = MainActivity.CONTROLLER_URI;
            String recordType = this.entry.type;
            this.activity.showCheckInEditor(this.firstId, this.secondId, this.label, this.note, recordType);
      }

   }
}
