/*
 * Forwards every seek bar progress change to an IntConsumer, whether a drag or code moved the bar;
 * the touch start and stop callbacks do nothing.
 */
package unnamed;

import android.widget.SeekBar;

import java.util.function.IntConsumer;

/**
 * Hands each new seek bar position to the label it drives.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final IntConsumer label;

    public SeekBarListener(IntConsumer label) {
        this.label = label;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so a programmatic setProgress updates the label the same way a drag
        // does.
        label.accept(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
