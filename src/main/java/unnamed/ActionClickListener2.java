/*
 * Click listener with two behaviors chosen by kind, fixed by which constructor built it. Kind 0
 * applies a picked option on the main screen: it fills a text field, records the choice in a
 * shared one-slot array, resets a related field and view, and relabels the dropdown button. Kind 1
 * saves the rating form of a performance session: it validates a 1–10 value, writes the form
 * fields to the session's database row, moves the session from RECOVERY to COMPLETED and redraws
 * the activity.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fennolin.app.MainActivity;
import com.fennolin.app.PerformanceActivity;

import java.util.UUID;

/**
 * Fields are typed Object or View and reused by slot, so their names don't describe their
 * contents; each onClick case casts them back to the types its constructor stored.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final byte kind;
    public final EditText textField;
    public final Object activity;
    public final Object targetId;
    public final Object daysJson;
    public final Object targetUuid;
    public final View targetDate;
    public final View targetTime;

    // Constructor for MainActivity case 0
    public ActionClickListener2(MainActivity activity, EditText textField, String targetId, String[] daysJson, String targetUuid, EditText[] targetDate, LinearLayout targetTime, StyledButton saveBtn) {
        // The parameters land one field over: activity holds the String targetId, targetId the
        // String[] daysJson, daysJson the String targetUuid, targetUuid the EditText[], targetDate
        // the LinearLayout and targetTime the StyledButton.
        this.kind = 0;
        this.textField = textField;
        this.activity = targetId;
        this.targetId = daysJson;
        this.daysJson = targetUuid;
        this.targetUuid = targetDate;
        this.targetDate = targetTime;
        this.targetTime = saveBtn;
    }

    // Constructor for PerformanceActivity case 1
    public ActionClickListener2(PerformanceActivity activity, EditText bpField, PerfSession session, EditText notesField, SeekBar stressSeek, SeekBar fatigueSeek, SeekBar confSeek) {
        // Here activity is the activity, daysJson the session, targetId the notes field, and the
        // three seek bars sit in targetUuid, targetDate and targetTime.
        this.kind = 1;
        this.activity = activity;
        this.textField = bpField;
        this.daysJson = session;
        this.targetId = notesField;
        this.targetUuid = stressSeek;
        this.targetDate = fatigueSeek;
        this.targetTime = confSeek;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // The two String[] and EditText[] arrays are single-element cells shared with the
            // creator, so writing slot 0 changes what the creator sees.
            case 0:
                ((EditText) textField).setText((String) activity);
                ((String[]) targetId)[0] = (String) daysJson;
                ((EditText[]) targetUuid)[0] = null;
                ((LinearLayout) targetDate).removeAllViews();
                ((StyledButton) targetTime).setText(MainActivity.dropdownLabel((String) daysJson));
                break;
            case 1:
                PerformanceActivity performanceActivity = (PerformanceActivity) activity;
                PerfSession session = (PerfSession) daysJson;
                int dp = PerformanceActivity.colorBackground;
                String trimmedText = UiStateHelpers.getTrimmedText((TextView) textField);
                // value ends as 0 for an empty field (save without a rating), 1–10 for a valid
                // entry, or -1 for anything else (show an error and save nothing).
                int value = 0;
                if (!trimmedText.isEmpty()) {
                    try {
                        int parsed = Integer.parseInt(trimmedText);
                        // Out-of-range numbers reuse the parse-failure path; e.g. "7" yields 7,
                        // while "12" or "abc" sets the field error and yields -1.
                        if (parsed < 1 || parsed > 10) {
                            throw new Exception();
                        }
                        value = parsed;
                    } catch (Exception exception) {
                        ((TextView) textField).setError("Use 1–10.");
                        value = -1;
                    }
                }
                if (value >= 0) {
                    SessionStore sessionRepository = performanceActivity.sessionRepository;
                    String sessionId = session.id;
                    String trimmedText2 = UiStateHelpers.getTrimmedText((TextView) targetId);
                    String str = performanceActivity.photoUri;
                    SeekBar seek = (SeekBar) targetUuid;
                    // A missing seek bar counts as progress 0, which the next block treats as not
                    // set.
                    int p1 = seek == null ? 0 : seek.getProgress();
                    SeekBar seek2 = (SeekBar) targetDate;
                    int p2 = seek2 == null ? 0 : seek2.getProgress();
                    SeekBar seek3 = (SeekBar) targetTime;
                    int p3 = seek3 == null ? 0 : seek3.getProgress();
                    
                    ContentValues contentValues = new ContentValues();
                    // rpe, stress, fatigue and confidence are written only when above 0, so unset
                    // values leave existing columns untouched; notes and photo_uri are always
                    // written.
                    if (value > 0) contentValues.put("rpe", Integer.valueOf(value));
                    contentValues.put("notes", trimmedText2);
                    contentValues.put("photo_uri", str);
                    if (p1 > 0) contentValues.put("stress", Integer.valueOf(p1));
                    if (p2 > 0) contentValues.put("fatigue", Integer.valueOf(p2));
                    if (p3 > 0) contentValues.put("confidence", Integer.valueOf(p3));
                    SQLiteDatabase writableDatabase = sessionRepository.dbHelper.getWritableDatabase();
                    String[] selectionArgs = {sessionId};
                    // Updates only the row whose id equals the session id, passed as a bound
                    // argument.
                    writableDatabase.update("perf_session", contentValues, "id=?", selectionArgs);
                    
                    // Runs only after the row update, with a fresh UUID plus wall-clock and
                    // elapsed-since-boot timestamps; render() then redraws with the new state.
                    performanceActivity.sessionRepository.transitionSession(session.id, "RECOVERY", "COMPLETED", UUID.randomUUID().toString(), System.currentTimeMillis(), SystemClock.elapsedRealtime());
                    performanceActivity.render();
                }
                break;
        }
    }
}
