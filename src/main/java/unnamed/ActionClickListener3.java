/*
 * A single click listener whose behavior is chosen by actionType when the view is clicked. Each
 * branch casts target and payload to its own types, so the three constructor arguments must match
 * the branch. A mismatch surfaces as a ClassCastException only on click. The branches do several
 * things: open confirmation or information dialogs, run a supplied Runnable or click listener
 * after press feedback, look up an entry by id, un-hide a tracker, switch a pending reading to
 * manual entry, fill an EditText, or show the options menu for a tap automation.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.fennolin.app.BackupRestoreDiscoveryActivity;
import com.fennolin.app.MainActivity;
import com.fennolin.app.NfcAutomationsActivity;

public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Values 0 to 9 select a branch; any other value, negatives included, falls through to the
     * default tap-automation menu.
     */
    public final byte actionType;
    /**
     * Cast per branch to an activity or an EditText; KeyEvent.Callback is simply a supertype that
     * both share.
     */
    public final KeyEvent.Callback target;
    /**
     * Holds the branch-specific argument: an account, Runnable, id string, click listener,
     * tracker, log, evidence record, text or automation.
     */
    public final Object payload;

    public ActionClickListener3(KeyEvent.Callback target, Object payload, byte actionType) {
        this.actionType = actionType;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0: {
                BackupRestoreDiscoveryActivity activity = (BackupRestoreDiscoveryActivity) target;
                GoogleSignInAccount account = (GoogleSignInAccount) payload;

                DialogBuilder dialog = new DialogBuilder(activity);
                DialogParams params = (DialogParams) dialog.target;
                params.title = "Replace local records?";
                params.message = "All active trackers and logs will be replaced with the data from Google Drive.";
                dialog.setNegativeButton("Cancel", null);
                // Restore passes the account to ChoiceClickListener with tag 2, while Cancel gets
                // a null listener.
                dialog.setPositiveButton("Restore", new ChoiceClickListener(activity, account, (byte) 2));
                dialog.show();
                return;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) target;
                Runnable commit = (Runnable) payload;
                // Press feedback is applied to the clicked view before the commit runs.
                mainActivity.applyPressFeedback(view);
                commit.run();
                return;
            }
            case 2: {
                MainActivity activity = (MainActivity) target;
                String entryId = (String) payload;
                // The lookup result goes to a TaskDispatcher tagged 4, which carries both the
                // activity and the id.
                activity.entryStore.lookup(entryId, new TaskDispatcher(activity, entryId, (byte) 4));
                return;
            }
            case 3: {
                MainActivity activity = (MainActivity) target;
                View.OnClickListener rowClick = (View.OnClickListener) payload;
                activity.applyPressFeedback(view);
                rowClick.onClick(view);
                return;
            }
            case 4: {
                MainActivity mainActivity = (MainActivity) target;
                Runnable[] arrRun = (Runnable[]) payload;
                mainActivity.applyPressFeedback(view);
                // Only element 0 runs, and it is read at click time, so a Runnable stored into
                // that slot after construction is the one that runs.
                arrRun[0].run();
                return;
            }
            case 5: {
                MainActivity mainActivity = (MainActivity) target;
                PendingEntry pending = (PendingEntry) payload;
                // activeReader is cleared before stopReading is called; the pending entry's
                // content is then replaced by a manual-entry hint.
                mainActivity.activeReader = null;
                mainActivity.stopReading();
                pending.content.removeAllViews();
                pending.content.addView(
                        mainActivity.createTextView(14.0F, mainActivity.labelColor, "Enter the reading manually below."));
                return;
            }
            case 6: {
                MainActivity mainActivity = (MainActivity) target;
                ItemRecord tracker = (ItemRecord) payload;
                mainActivity.onViewClick(view);
                // Writes false to the tracker's per-id key (for id 42 the key is
                // tracker_hidden_42) and then requests a refresh.
                mainActivity.prefs.prefs.edit().putBoolean("tracker_hidden_" + tracker.id, false).apply();
                mainActivity.showToast("Restored " + tracker.name);
                mainActivity.requestRefresh();
                return;
            }
            case 7: {
                MainActivity mainActivity = (MainActivity) target;
                EventRecord entry = (EventRecord) payload;
                DialogBuilder dialog = new DialogBuilder(mainActivity);
                DialogParams params = (DialogParams) dialog.target;
                params.title = "Delete permanently?";
                params.message = "This hidden log will be removed for good. This cannot be undone.";
                dialog.setNegativeButton("Cancel", null);
                // The log entry reaches ChoiceClickListener with tag 14 only if Delete is pressed.
                dialog.setPositiveButton("Delete", new ChoiceClickListener(mainActivity, entry, (byte) 14));
                dialog.show();
                return;
            }
            case 8: {
                MainActivity mainActivity = (MainActivity) target;
                EvidenceInfo evidence = (EvidenceInfo) payload;
                DialogBuilder dialog = new DialogBuilder(mainActivity);
                int grade = evidence.grade;
                // The title joins the name and the grade label with a middle dot, e.g. "Creatine ·
                // " followed by EvidenceGrades.label(2).
                String title = new StringBuilder(evidence.name).append(" \u00b7 ")
                        .append(EvidenceGrades.label(grade)).toString();
                DialogParams params = (DialogParams) dialog.target;
                params.title = title;
                StringBuilder message = new StringBuilder(evidence.summary).append("\n\nEvidence basis: ");
                String basis;
                // The basis text depends only on the grade; any grade other than 1, 2 or 3 throws
                // a NullPointerException before the dialog is shown.
                if (grade == 1) {
                    basis = "Replicated randomized human trials and metabolic-chamber validation.";
                } else if (grade == 2) {
                    basis = "Solid human trials, with real variance across diet, sex and activity.";
                } else if (grade == 3) {
                    basis = "Mechanistic, animal-model or surrogate-biomarker evidence.";
                } else {
                    throw null;
                }
                params.message = message.append(basis).toString();
                dialog.setPositiveButton("Got it", null);
                dialog.show();
                return;
            }
            case 9: {
                EditText et = (EditText) target;
                String value = (String) payload;

                et.setText(value);
                // Moves the cursor to the end of the new text; a null value would fail here at
                // length().
                et.setSelection(value.length());
                return;
            }
            default: {
                NfcAutomationsActivity activity = (NfcAutomationsActivity) target;
                ActionRequest automation = (ActionRequest) payload;

                // confirmMode 2 means the tag asks before acting, so the fourth option offers the
                // opposite mode; the same flag goes to TapActionOptionListener along with the
                // automation.
                boolean confirmsFirst = automation.confirmMode == 2;
                String[] options = {"Rename", "Change target log", "Change action",
                        confirmsFirst ? "Tap logs instantly (no confirm)" : "Ask to confirm before acting",
                        automation.enabled ? "Disable" : "Enable", "Rewrite this tag", "Replace lost or damaged tag",
                        "Forget Tap Action"};
                DialogBuilder dialog = new DialogBuilder(activity);
                String name = automation.name;
                ((DialogParams) dialog.target).title = name;
                dialog.setItems(options, new TapActionOptionListener(activity, automation, confirmsFirst));
                dialog.show();
                return;
            }
        }
    }
}
