/*
 * A plain SeekBar subclass that only passes the context to the platform constructor.
 */
package unnamed;

import android.content.Context;
import android.widget.SeekBar;

/**
 * A seek bar whose thumb and tick marks TintedSeekBarHelper draws.
 */
public final class SeekBarView extends SeekBar {
    public SeekBarView(Context context) {
        super(context);
    }
}
