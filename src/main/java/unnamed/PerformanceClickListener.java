/*
 * Click handler shared by the controls of a PerformanceActivity, with the mode byte fixed at
 * construction choosing one action for one session. Modes 2, 3, 4 and 7 move the session between
 * states through the activity's sessionRepository and then call render. Mode 0 makes it the
 * selected session, mode 1 opens a form for logging a match, and mode 6 asks before deleting. Mode
 * 5 and any unlisted mode go to the activity's confirmCancel.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fennolin.app.PerformanceActivity;

import java.util.UUID;

public final class PerformanceClickListener implements View.OnClickListener {
    /**
     * Values 0 to 7 have their own branch, and any other value is handled like 5.
     */
    public final byte mode;
    public final PerformanceActivity activity;
    public final PerfSession session;

    public PerformanceClickListener(PerformanceActivity activity, PerfSession session, byte mode) {
        this.mode = mode;
        this.activity = activity;
        this.session = session;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte b = this.mode;
        PerformanceActivity activity;
        PerfSession session;
        switch (b) {
            case 0: {
                int i = PerformanceActivity.colorBackground;
                // render runs after the id is stored, so it sees the newly selected session.
                this.activity.sessionId = this.session.id;
                this.activity.render();
                return;
            }
            case 1: {
                int i = PerformanceActivity.colorBackground;
                EditText[] editTextArr = new EditText[6];
                PerfSession session2 = this.session;
                PerformanceActivity host = this.activity;
                // Builds the form: two score inputs, an Overtime box, and an Advanced details box
                // next to a hidden column of six stat inputs plus a notes input.
                ViewGroup createColumn = host.createColumn();
                EditText createInput = host.createInput(2, "Your / team score");
                EditText createInput2 = host.createInput(2, "Opponent score");
                createColumn.addView(createInput);
                createColumn.addView(createInput2, host.topMarginParams(8));
                CheckBox checkBox = new CheckBox(host);
                checkBox.setText("Overtime");
                checkBox.setTextColor(PerformanceActivity.colorText);
                createColumn.addView(checkBox, host.topMarginParams(6));
                CheckBox checkBox2 = new CheckBox(host);
                checkBox2.setText("Advanced details");
                checkBox2.setTextColor(PerformanceActivity.colorText);
                createColumn.addView(checkBox2, host.topMarginParams(4));
                LinearLayout createColumn2 = host.createColumn();
                createColumn2.setPadding(0, 0, 0, 0);
                // The advanced column starts GONE and takes no space until the listener set on
                // checkBox2 changes its visibility.
                createColumn2.setVisibility(View.GONE);
                // The array keeps the six stat inputs in display order for the loop below, while
                // the locals are what get passed to the save listener.
                EditText createInput4 = editTextArr[0] = host.createInput(2, "Player score (optional)");
                EditText createInput5 = editTextArr[1] = host.createInput(2, "Goals");
                EditText createInput6 = editTextArr[2] = host.createInput(2, "Assists");
                EditText createInput7 = editTextArr[3] = host.createInput(2, "Saves");
                EditText createInput8 = editTextArr[4] = host.createInput(2, "Shots");
                EditText createInput9 = editTextArr[5] = host.createInput(2, "Demos");
                for (int i2 = 0; i2 < 6; i2++) {
                    createColumn2.addView(editTextArr[i2], host.topMarginParams(5));
                }
                EditText createInput3 = host.createInput(1, "Rank before \u2192 after / notes");
                createColumn2.addView(createInput3, host.topMarginParams(5));
                createColumn.addView(createColumn2);
                // Changes to the Advanced details box go to a listener built on the advanced
                // column with mode 1.
                checkBox2.setOnCheckedChangeListener(new ToggleVisibilityListener(createColumn2, (byte) 1));
                AlertDialogBuilder builder = new AlertDialogBuilder(host);
                AlertParams alertParams = (AlertParams) builder.target;
                alertParams.title = "Log match";
                alertParams.view = createColumn;
                builder.setNegativeButton("Cancel", null);
                builder.setPositiveButton("Save", null);
                builder.create().setOnShowListener(new DialogShowListener(null, null, null, null, null));
                // This second builder makes the dialog that is shown. Its Save and Cancel buttons
                // get null listeners here.
                AlertDialogBuilder builder2 = new AlertDialogBuilder(host);
                AlertParams alertParams2 = (AlertParams) builder2.target;
                alertParams2.title = "Log match";
                alertParams2.view = createColumn;
                builder2.setNegativeButton("Cancel", null);
                builder2.setPositiveButton("Save", null);
                AppDialog appDialog = builder2.create();
                // The listener is attached on show and receives the dialog, the session, the
                // Overtime box and every input, so it can reach every field of the form.
                appDialog.setOnShowListener(new SaveClickListener(appDialog, session2, checkBox, createInput, createInput2, createInput4, createInput5, createInput6, createInput7, createInput8, createInput9, createInput3,
                        host));
                appDialog.show();
                return;
            }
            case 2: {
                int i3 = PerformanceActivity.colorBackground;
                // Passes the session id, the state pair ACTIVE and RECOVERY, an id made of "stop-"
                // and a random UUID, wall-clock time and SystemClock.elapsedRealtime, which keeps
                // counting when the wall clock changes.
                this.activity.sessionRepository.transitionSession(this.session.id, "ACTIVE", "RECOVERY", "stop-" + UUID.randomUUID(), System.currentTimeMillis(),
                        SystemClock.elapsedRealtime());
                this.activity.render();
                return;
            }
            case 3: {
                int i4 = PerformanceActivity.colorBackground;
                // Concatenating with an empty string gives the same text as the UUID.toString
                // calls in the other branches.
                this.activity.sessionRepository.transitionSession(this.session.id, "ARMED", "ACTIVE", "" + UUID.randomUUID(), System.currentTimeMillis(),
                        SystemClock.elapsedRealtime());
                this.activity.render();
                return;
            }
            case 4: {
                int i5 = PerformanceActivity.colorBackground;
                // Same call shape with the state pair ARMED and BASELINE, followed by a redraw.
                this.activity.sessionRepository.transitionSession(this.session.id, "ARMED", "BASELINE", UUID.randomUUID().toString(), System.currentTimeMillis(),
                        SystemClock.elapsedRealtime());
                this.activity.render();
                return;
            }
            case 5: {
                int i6 = PerformanceActivity.colorBackground;
                // Breaks out to the shared confirmCancel call after the switch, like the default
                // branch.
                activity = this.activity;
                session = this.session;
                break;
            }
            case 6: {
                int i7 = PerformanceActivity.colorBackground;
                activity = this.activity;
                session = this.session;
                AlertDialogBuilder builder3 = new AlertDialogBuilder(activity);
                AlertParams alertParams3 = (AlertParams) builder3.target;
                alertParams3.title = "Delete this session?";
                alertParams3.message = "Its matches and measurements will also be removed.";
                builder3.setNegativeButton("Keep", null);
                // Deletion happens only through the Delete button, whose listener gets the
                // activity and the session with mode 0.
                builder3.setPositiveButton("Delete", new DeleteConfirmListener(activity, session, (byte) 0));
                builder3.show();
                return;
            }
            case 7: {
                int i8 = PerformanceActivity.colorBackground;
                // Uses BASELINE and ARMED, the reverse order of mode 4's pair.
                this.activity.sessionRepository.transitionSession(this.session.id, "BASELINE", "ARMED", UUID.randomUUID().toString(), System.currentTimeMillis(),
                        SystemClock.elapsedRealtime());
                this.activity.render();
                return;
            }
            default: {
                int i9 = PerformanceActivity.colorBackground;
                activity = this.activity;
                session = this.session;
                break;
            }
        }
        // Reached only from mode 5 and the default branch, because every other branch returns
        // earlier.
        activity.confirmCancel(session);
    }
}
