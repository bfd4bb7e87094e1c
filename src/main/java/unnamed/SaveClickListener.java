/*
 * Bridges the dialog's show event to the save handler. It keeps every input field of the match
 * dialog, along with the session and the activity. Once the dialog is shown, it installs
 * SaveMatchClickListener on the positive button and passes it all of them unchanged.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;

import com.fennolin.app.PerformanceActivity;

// Once the match dialog shows, its Save button saves the match (and keeps the dialog open while a
// score is missing).
public final class SaveClickListener implements DialogInterface.OnShowListener {
    public final AppDialog dialog;
    public final PerfSession session;
    public final CheckBox overtime;
    public final EditText ownScore;
    public final EditText opponentScore;
    public final EditText playerScore;
    public final EditText goals;
    public final EditText assists;
    public final EditText saves;
    public final EditText shots;
    public final EditText demos;
    public final EditText rankAfter;
    public final PerformanceActivity activity;

    public SaveClickListener(AppDialog dialog, PerfSession session, CheckBox overtime, EditText ownScore, EditText opponentScore, EditText playerScore, EditText goals, EditText assists, EditText saves, EditText shots, EditText demos, EditText rankAfter, PerformanceActivity activity) {
        this.dialog = dialog;
        this.session = session;
        this.overtime = overtime;
        this.ownScore = ownScore;
        this.opponentScore = opponentScore;
        this.playerScore = playerScore;
        this.goals = goals;
        this.assists = assists;
        this.saves = saves;
        this.shots = shots;
        this.demos = demos;
        this.rankAfter = rankAfter;
        this.activity = activity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Setting the listener in onShow replaces whatever click handling the shown positive
        // button had, so a click goes straight to SaveMatchClickListener with the same dialog,
        // session and fields.
        this.dialog.controller.positiveButton.setOnClickListener(new SaveMatchClickListener(this.dialog, this.session, this.overtime, this.ownScore, this.opponentScore, this.playerScore, this.goals, this.assists, this.saves, this.shots, this.demos, this.rankAfter, this.activity));
    }
}
