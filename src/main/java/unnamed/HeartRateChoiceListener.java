/*
 * Writes each tick straight into the shared options array at the clicked index. The array the Save
 * handler reads therefore already holds the current choices.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Records the live heart-rate options ticked in the dialog; Save reads them.
 */
public final class HeartRateChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final boolean[] options;
    public final byte kind;

    public HeartRateChoiceListener(boolean[] options, byte kind) {
        this.options = options;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean checked) {
        // The index is the dialog's item position.
        options[which] = checked;
    }
}
