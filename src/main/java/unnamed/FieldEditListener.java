/*
 * Writes each edit straight into one NfcProgramTagActivity field, chosen by the byte given at
 * construction, so the activity always holds the box's current text.
 */
package unnamed;

import com.fennolin.app.NfcProgramTagActivity;

import java.util.function.Consumer;

/**
 * Keeps a Tap Action field in step with its text box: 0 the action's name, 1 the amount, 2 the
 * preset note.
 */
public final class FieldEditListener implements Consumer<String> {
    public final NfcProgramTagActivity activity;
    public final byte field;

    public FieldEditListener(NfcProgramTagActivity activity, byte field) {
        this.activity = activity;
        this.field = field;
    }

    @Override
    public void accept(String text) {
        switch (field) {
            case 0:
                activity.actionName = text;
                return;
            case 1:
                activity.amount = text;
                return;
            // Any byte other than 0 or 1 lands here, so 2 and every other value update presetNote.
            default:
                activity.presetNote = text;
        }
    }
}
