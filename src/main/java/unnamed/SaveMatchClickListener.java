/*
 * Click handler for a dialog that saves one match result. It reads the form widgets, requires both
 * team scores, builds a row for the rocket_match table tied to the current session, inserts it,
 * then closes the dialog and re-renders the activity. Optional stats go through
 * SessionStore.putOptionalInt, and rank_before and notes are always stored as empty strings.
 */
package unnamed;

import android.content.ContentValues;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.fennolin.app.PerformanceActivity;

public final class SaveMatchClickListener implements View.OnClickListener
{
    public final PerformanceActivity activity;
    public final EditText assistsField;
    public final AppDialog dialog;
    public final EditText demosField;
    public final EditText goalsField;
    public final PerfSession sessionRecord;
    public final CheckBox overtimeCheckBox;
    public final EditText ownScoreField;
    public final EditText opponentScoreField;
    public final EditText playerScoreField;
    public final EditText rankAfterField;
    public final EditText savesField;
    public final EditText shotsField;
    
    /**
     * Only stores the dialog, session and form widgets. Nothing is read from them until a click.
     */
    public SaveMatchClickListener(final AppDialog dialog, final PerfSession sessionRecord, final CheckBox overtimeCheckBox, final EditText ownScoreField, final EditText opponentScoreField, final EditText playerScoreField, final EditText goalsField, final EditText assistsField, final EditText savesField, final EditText shotsField, final EditText demosField, final EditText rankAfterField, final PerformanceActivity activity) {
        this.dialog = dialog;
        this.sessionRecord = sessionRecord;
        this.overtimeCheckBox = overtimeCheckBox;
        this.ownScoreField = ownScoreField;
        this.opponentScoreField = opponentScoreField;
        this.playerScoreField = playerScoreField;
        this.goalsField = goalsField;
        this.assistsField = assistsField;
        this.savesField = savesField;
        this.shotsField = shotsField;
        this.demosField = demosField;
        this.rankAfterField = rankAfterField;
        this.activity = activity;
    }
    
    public final void onClick(final View view) {
        // Both scores are parsed up front, and a null result marks that score as missing.
        final Integer optionalInt = PerformanceActivity.parseOptionalInt(this.ownScoreField);
        final Integer optionalInt2 = PerformanceActivity.parseOptionalInt(this.opponentScoreField);
        // The own score is checked first, so when both are missing only ownScoreField shows the
        // error. Nothing is written in either case.
        if (optionalInt == null) {
            this.ownScoreField.setError((CharSequence)"Required");
            return;
        }
        if (optionalInt2 == null) {
            this.opponentScoreField.setError((CharSequence)"Required");
            return;
        }
        final SessionStore repository = this.activity.sessionRepository;
        final String sessionId = this.sessionRecord.id;
        // A win needs a strictly higher own score, so a 3-3 tie stores win 0, the same as a loss.
        // overtime is stored as 1 or 0 as well.
        final int win = optionalInt > optionalInt2 ? 1 : 0;
        final int overtime = this.overtimeCheckBox.isChecked() ? 1 : 0;
        final String playlist = this.sessionRecord.playlist;
        // The optional stats may be null here and are passed on as-is to putOptionalInt.
        final Integer playerScore = PerformanceActivity.parseOptionalInt(this.playerScoreField);
        final Integer goals = PerformanceActivity.parseOptionalInt(this.goalsField);
        final Integer assists = PerformanceActivity.parseOptionalInt(this.assistsField);
        final Integer saves = PerformanceActivity.parseOptionalInt(this.savesField);
        final Integer shots = PerformanceActivity.parseOptionalInt(this.shotsField);
        final Integer demos = PerformanceActivity.parseOptionalInt(this.demosField);
        // The rank text is trimmed and stored as given, so an empty field saves an empty string
        // rather than null.
        final String rankAfter = this.rankAfterField.getText().toString().trim();
        final ContentValues values = new ContentValues();
        values.put("session_id", sessionId);
        // The timestamp is taken at save time, in epoch milliseconds.
        values.put("recorded_at", Long.valueOf(System.currentTimeMillis()));
        values.put("win", Integer.valueOf(win));
        values.put("own_score", optionalInt);
        values.put("opponent_score", optionalInt2);
        values.put("overtime", Integer.valueOf(overtime));
        values.put("playlist", playlist);
        SessionStore.putOptionalInt(values, "player_score", playerScore);
        SessionStore.putOptionalInt(values, "goals", goals);
        SessionStore.putOptionalInt(values, "assists", assists);
        SessionStore.putOptionalInt(values, "saves", saves);
        SessionStore.putOptionalInt(values, "shots", shots);
        SessionStore.putOptionalInt(values, "demos", demos);
        values.put("rank_before", "");
        values.put("rank_after", rankAfter);
        values.put("notes", "");
        // The insert runs on the calling thread. insertOrThrow raises SQLException on failure,
        // which skips the dismiss and render below, so the dialog stays open.
        repository.dbHelper.getWritableDatabase().insertOrThrow("rocket_match", null, values);
        this.dialog.dismiss();
        this.activity.render();
    }
}
