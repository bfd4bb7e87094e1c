/*
 * Called with each slider value. A value at or below 0 shows "not set", so a 3 on the focus slider
 * reads "Focus (optional): 3/5"; any non-zero kind is labelled Focus.
 */
package unnamed;

import android.widget.TextView;

import java.util.function.IntConsumer;

/**
 * Shows a 0-5 slider's value on its label: kind 0 is readiness, 1 focus. 0 means not set.
 */
public final class LabelBinder implements IntConsumer {
    public final TextView label;
    public final byte kind;

    public LabelBinder(TextView label, byte kind) {
        this.label = label;
        this.kind = kind;
    }

    @Override
    public final void accept(int value) {
        String name = this.kind == 0 ? "Readiness" : "Focus";
        this.label.setText(name + " (optional): " + (value <= 0 ? "not set" : value + "/5"));
    }
}
