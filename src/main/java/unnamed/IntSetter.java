/*
 * Serves as the callback of a minutes picker. The shared one-slot array carries the choice back to
 * whoever saves it, and the button label is rewritten at once.
 */
package unnamed;

import com.fennolin.app.MainActivity;

import java.util.function.IntConsumer;

/**
 * Takes a chosen number of minutes into slot 0 of the shared choices array and shows it on the
 * button. Kind 0 is the reminder interval, 1 the minimum time between logs.
 */
public final class IntSetter implements IntConsumer {
    public final MainActivity activity;
    public final int[] choices;
    public final StyledButton button;
    public final byte kind;

    public IntSetter(MainActivity activity, int[] choices, StyledButton button, byte kind) {
        this.activity = activity;
        this.choices = choices;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public final void accept(int minutes) {
        // Written before the label, so the saved value and the shown value are always the same
        // minutes.
        this.choices[0] = minutes;
        if (this.kind == 0) {
            this.button.setText("Reminder                                  " + MainActivity.formatReminderInterval(minutes) + "  ›");
        } else {
            this.button.setText("Minimum time                              " + MainActivity.formatInterval(minutes) + "  ›");
        }
    }
}
