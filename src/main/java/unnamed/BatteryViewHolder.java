/*
 * Holds one TextView for the battery readout; its no-argument method has an empty body.
 */
package unnamed;

import android.widget.TextView;

/** The views a battery broadcast updates: b shows the level as a percentage. */
public class BatteryViewHolder {
    public TextView b;

    /** Called for the receiver's other broadcasts; this holder has nothing to refresh for them. */
    public void a() {
    }
}
