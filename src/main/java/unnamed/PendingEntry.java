/*
 * Bundles the four pieces of one heart-rate fill-in so they travel together, all fixed at
 * construction, with no behaviour of its own.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.ViewGroup;

/**
 * A log entry being filled in from a heart-rate reading: the area that shows the lookup, the
 * entry form, what runs once a reading is applied, and the dialog that holds them.
 */
public final class PendingEntry {
    public final ViewGroup content;
    public final BluetoothDeviceManager form;
    public final Runnable onApplied;
    public final DialogInterface dialog;

    /**
     * onApplied is only held here; the code that applies a reading decides when it runs.
     */
    public PendingEntry(ViewGroup content, BluetoothDeviceManager form, Runnable onApplied, DialogInterface dialog) {
        this.content = content;
        this.form = form;
        this.onApplied = onApplied;
        this.dialog = dialog;
    }
}
