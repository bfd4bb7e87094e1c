/*
 * Holds the prompt's input and target request so that the Save click can write the entered value
 * into the stored session and redraw the list.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.fennolin.app.NfcAutomationsActivity;

/**
 * Save button of the NFC automation's value prompt: kind 0 asks for the amount to log, kind 1 for
 * the preset note. The tag's action is saved with the entered value and the list is redrawn.
 */
public final class PresetValueListener implements DialogInterface.OnClickListener {
    public final NfcAutomationsActivity activity;
    public final EditText input;
    public final ActionRequest actionRequest;
    public final int action;
    // 0 for the amount prompt, 1 for the note prompt.
    public final byte kind;

    public PresetValueListener(NfcAutomationsActivity activity, EditText input, ActionRequest actionRequest, int action, byte kind) {
        this.activity = activity;
        this.input = input;
        this.actionRequest = actionRequest;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The text is trimmed first, and nothing here rejects an empty value, so an empty one is
        // saved as given.
        String value = UiStateHelpers.getTrimmedText(this.input);
        // saveSession stores what withAction returns for this action and value, and
        // populateActions runs after it so the list shows the saved value.
        this.activity.store.saveSession(this.actionRequest.withAction(this.action, value));
        this.activity.populateActions();
    }
}
