/*
 * IntConsumer that stores each progress value into slot 0 of a shared array and shows it on a
 * StyledButton. Kind 0 formats the value as a time; any other kind formats it as an interval and
 * also updates the accessibility description.
 */
package unnamed;

import com.fennolin.app.MainActivity;

import java.util.function.IntConsumer;

public final class IntervalTextUpdater implements IntConsumer {
    /**
     * Shared with the creator, which can read the latest progress from slot 0. The array must have
     * at least one element.
     */
    public final int[] values;
    public final StyledButton textView;
    public final byte kind;

    /**
     * The activity argument is not kept; formatting goes through MainActivity's static helpers.
     */
    public IntervalTextUpdater(MainActivity activity, int[] values, StyledButton textView, byte kind) {
        this.kind = kind;
        this.values = values;
        this.textView = textView;
    }

    @Override
    public final void accept(int progress) {
        byte k = this.kind;
        StyledButton view = this.textView;
        int[] val = this.values;

        switch (k) {
            case 0: {
                val[0] = progress;
                String formattedTime = MainActivity.formatTime(progress);
                view.setText(formattedTime);
                break;
            }
            default: {
                val[0] = progress;
                String formattedTime = MainActivity.formatInterval(progress);
                view.setText(formattedTime);
                // Only the interval kind sets a content description, and it repeats the same
                // formatted interval after a fixed prefix.
                view.setContentDescription("Minimum time between logs. ".concat(MainActivity.formatInterval(progress)));
                break;
            }
        }
    }
}
