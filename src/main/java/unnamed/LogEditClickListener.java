/*
 * Handles a click by opening the activity's event editor, prefilled with the times, notes, count,
 * tags and entry id captured at construction. All fields are final, so every click reopens the
 * editor with the same values.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.fennolin.app.MainActivity;

public final class LogEditClickListener implements View.OnClickListener {
  public final MainActivity activity;
  public final long startTime;
  public final long endTime;
  public final String firstNote;
  public final String secondNote;
  public final String thirdTag;
  public final String firstTag;
  public final String secondTag;
  public final long count;
  public final Integer entryId;
  public final byte kind;

  /**
   * The argument order differs from the field order: the three tags come after quantity, and
   * clickType comes last; clickType only picks a branch in onClick.
   */
  public LogEditClickListener(MainActivity mainActivity, long start, long endTime, String firstNote, String secondNote, long quantity, String firstTag, String secondTag, String thirdTag, Integer entryId, byte clickType) {
    this.kind = clickType;
    this.activity = mainActivity;
    this.startTime = start;
    this.endTime = endTime;
    this.firstNote = firstNote;
    this.secondNote = secondNote;
    this.count = quantity;
    this.firstTag = firstTag;
    this.secondTag = secondTag;
    this.thirdTag = thirdTag;
    this.entryId = entryId;
  }

  @Override
  public final void onClick(View view) {
    // Both branches pass the same arguments to showEventEditor, so kind does not change what the
    // editor shows.
    if (this.kind == 0) {
      Uri controllerUri = MainActivity.CONTROLLER_URI;
      MainActivity activity = this.activity;
      long start = this.startTime;
      long start1 = this.endTime;
      String note = this.firstNote;
      String detail = this.secondNote;
      long duration = this.count;
      String metadata = this.firstTag;
      // secondNote is passed a second time here, after firstTag, and thirdTag goes into the
      // position named error.
      String metadata1 = this.secondNote;
      String attachment = this.secondTag;
      String error = this.thirdTag;
      Integer entryId = this.entryId;
      activity.showEventEditor(start, start1, note, detail, duration, metadata, metadata1, attachment, error, entryId);
    } else {
      Uri controllerUri = MainActivity.CONTROLLER_URI;
      MainActivity activity = this.activity;
      long start = this.startTime;
      long start1 = this.endTime;
      String note = this.firstNote;
      String detail = this.secondNote;
      long duration = this.count;
      String metadata = this.firstTag;
      String metadata1 = this.secondNote;
      String attachment = this.secondTag;
      String error = this.thirdTag;
      Integer entryId = this.entryId;
      activity.showEventEditor(start, start1, note, detail, duration, metadata, metadata1, attachment, error, entryId);
    }
  }
}
