package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;

import com.fennolin.app.NfcAutomationsActivity;
import com.fennolin.app.NfcProgramTagActivity;

import java.util.ArrayList;

/**
 * The Tap Action menu: rename, change the log, change the action, switch confirming, enable or
 * disable, rewrite the tag, replace a lost tag, or forget the action.
 */
public final class TapActionOptionListener implements DialogInterface.OnClickListener {
    public final NfcAutomationsActivity activity;
    public final ActionRequest automation;
    public final boolean confirmsFirst;

    public TapActionOptionListener(NfcAutomationsActivity activity, ActionRequest automation, boolean confirmsFirst) {
        this.activity = activity;
        this.automation = automation;
        this.confirmsFirst = confirmsFirst;
    }

    private void save(int confirmMode, boolean enabled) {
        ActionRequest a = automation;
        activity.store.saveSession(new ActionRequest(a.id, a.token, a.name, a.targetId, a.action, a.amount, confirmMode, enabled,
                a.createdAt, a.useCount, a.lastTriggeredAt, a.note));
        activity.populateActions();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0: {
                EditText labelInput = new EditText(activity);
                labelInput.setText(automation.name);
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                ((AlertParams) builder.target).title = "Rename";
                ((AlertParams) builder.target).view = labelInput;
                builder.setPositiveButton("Save", new SettingsDialogListener(activity, labelInput, automation, (byte) 7));
                builder.setNegativeButton("Cancel", null);
                builder.show();
                return;
            }
            case 1: {
                ArrayList itemIds = new ArrayList();
                ArrayList<String> names = new ArrayList<>();
                Cursor cursor = activity.db.queryTimers();
                try {
                    while (cursor.moveToNext()) {
                        itemIds.add(cursor.getLong(0));
                        names.add(cursor.getString(1));
                    }
                } finally {
                    cursor.close();
                }
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                ((AlertParams) builder.target).title = "Change target log";
                builder.setItems(names.toArray(new String[0]), new SettingsDialogListener(activity, itemIds, automation, (byte) 6));
                builder.show();
                return;
            }
            case 2: {
                // Only the actions open to everyone are offered here; the others are set up by
                // rewriting the tag.
                int[] actions = {1, 2, 3};
                String[] labels = {"Log now", "Log a set amount", "Open the log"};
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                ((AlertParams) builder.target).title = "Change action";
                builder.setItems(labels, new SettingsDialogListener(activity, actions, automation, (byte) 8));
                builder.show();
                return;
            }
            case 3:
                save(confirmsFirst ? 1 : 2, automation.enabled);
                return;
            case 4:
                save(automation.confirmMode, !automation.enabled);
                return;
            case 5:
                activity.startActivity(new Intent(activity, NfcProgramTagActivity.class).putExtra("rewrite_automation_id", automation.id));
                return;
            default: {
                boolean replace = which == 6;
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                ((AlertParams) builder.target).title = replace ? "Replace this tag?" : "Forget this Tap Action?";
                ((AlertParams) builder.target).message = replace
                        ? "A new tag gets a new code; the old tag stops working."
                        : "The tag stops doing anything until it is programmed again.";
                builder.setPositiveButton(replace ? "Replace" : "Forget", replace ? new AutomationDialogListener(activity, automation, (byte) 0)
                        : new AutomationDialogListener(activity, automation, (byte) 1));
                builder.setNegativeButton("Cancel", null);
                builder.show();
            }
        }
    }
}
