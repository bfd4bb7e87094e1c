/*
 * The kind byte picks the branch in onClick and fixes what target and payload must hold. With kind
 * 0 or 1 the target is an activity; with kind 2 it is a sheet dialog and the payload is a
 * callback. The casts in each branch fail if a listener is built with the wrong kind for its
 * objects.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.fennolin.app.MainActivity;

// Click listener that runs one of several activity actions, chosen by kind.
public final class ClickActionListener implements View.OnClickListener {
    public final byte kind;
    public final Object target;
    public final long readingId;
    public final Object payload;

    /**
     * Only kinds 0 and 1 suit this constructor, because any other kind reaches the default branch,
     * which casts target to SheetDialog and fails on an activity.
     */
    public ClickActionListener(MainActivity activity, long arg, Object payload, byte kind) {
        this.kind = kind;
        this.target = activity;
        this.readingId = arg;
        this.payload = payload;
    }

    /**
     * Kind 2 has no case of its own, so these listeners always run the default branch.
     */
    public ClickActionListener(SheetDialog dialog, MainActivityCallback callback, long entryId) {
        this.kind = 2;
        this.target = dialog;
        this.payload = callback;
        this.readingId = entryId;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            // The payload must be an ItemRecord; its name and the stored id go to the invite
            // dialog.
            case 0: {
                MainActivity a = (MainActivity) target;
                ItemRecord e = (ItemRecord) payload;
                Uri uri = MainActivity.CONTROLLER_URI;
                a.showInviteDialog(e.name, readingId);
                return;
            }
            case 1: {
                MainActivity a = (MainActivity) target;
                SheetDialog d = (SheetDialog) payload;
                Uri uri = MainActivity.CONTROLLER_URI;
                // The items array is one longer than opts, and its last slot holds the non-fasting
                // entry, so a tapped index equal to opts.length means that choice. Ordinal 8 gets
                // a bare label, and every other ordinal gets its label, a dot and a formatted
                // duration.
                int[] opts = AodEnums.ordinals(8);
                String[] items = new String[opts.length + 1];
                for (int i = 0; i < opts.length; i++) {
                    items[i] = Strings.label(opts[i]).concat(opts[i] == 8 ? "" : "  ·  ".concat(TimeFormat.formatDuration(0L, Strings.duration(opts[i]))));
                }
                items[opts.length] = "Standard log (not fasting)";
                AlertDialogBuilder b = new AlertDialogBuilder(a);
                ((DialogParams) b.target).title = "Log type";
                b.setItems(items, new ItemDialogClickListener(a, opts, readingId, d));
                b.setNegativeButton("Cancel", null);
                b.show();
                return;
            }
            // The sheet is dismissed before the lookup, so it closes even when no item matches the
            // id and nothing else happens.
            default: {
                SheetDialog dialog = (SheetDialog) target;
                MainActivityCallback callback = (MainActivityCallback) payload;
                dialog.dismiss();
                MainActivity target = callback.activity;
                Uri uri = MainActivity.CONTROLLER_URI;
                ItemRecord entry = target.database.findItem(readingId);
                if (entry != null) {
                    target.onLogTapped(entry.id, entry.name, entry.unit, entry.defaultAmount, target.rootFrame);
                }
                return;
            }
        }
    }
}
