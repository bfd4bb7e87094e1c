/*
 * Handles a click in an automation's dialog, with the mode byte given at construction choosing the
 * action. Mode 0 opens the tag-programming screen and passes the automation's id as an extra. Any
 * other mode removes that automation from the activity's store, saves the store, and redraws the
 * list of actions.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.fennolin.app.NfcAutomationsActivity;
import com.fennolin.app.NfcProgramTagActivity;

import java.util.ArrayList;

public final class AutomationDialogListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: 0 starts the programming screen, and every other value
     * deletes.
     */
    public final byte mode;
    public final NfcAutomationsActivity activity;
    public final ActionRequest automation;

    public AutomationDialogListener(NfcAutomationsActivity activity, ActionRequest automation, byte mode) {
        this.mode = mode;
        this.activity = activity;
        this.automation = automation;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0:
                Context context = activity;
                ActionRequest request = automation;
                int replaceCode = NfcAutomationsActivity.defaultCode;
                // The store is not touched on this path; the id is only handed on under the key
                // replace_automation_id.
                context.startActivity(new Intent(context, NfcProgramTagActivity.class)
                        .putExtra("replace_automation_id", request.id));
                break;
            default:
                NfcAutomationsActivity activity = this.activity;
                ActionRequest request2 = automation;
                int deleteCode = NfcAutomationsActivity.defaultCode;
                FriendSessionStore friendSessionStore = activity.store;
                String id = request2.id;
                // Removing and saving happen under the store's lock, so other code that
                // synchronizes on the store never sees the list changed but unsaved. The save runs
                // only when removeIf found a matching id.
                synchronized (friendSessionStore) {
                    if (((ArrayList) friendSessionStore.secondary).removeIf(new IdMatcher(id, (byte) 0))) {
                        friendSessionStore.saveAutomations();
                    }
                }
                // Runs outside the lock, and also runs when nothing was removed.
                activity.populateActions();
                break;
        }
    }
}
