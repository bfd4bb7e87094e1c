/*
 * One listener class serves two dialogs, chosen by kind. selection must be an ArrayList of Long
 * ids for kind 0 and a boolean array for any other kind.
 */
package unnamed;

import android.content.DialogInterface;

import com.fennolin.app.MainActivity;

import java.util.ArrayList;

/**
 * Ticks in a multi-choice list: kind 0 puts a log on or off the notification list, kind 1 records
 * the tick in the given array.
 */
public final class LogSelectionListener implements DialogInterface.OnMultiChoiceClickListener {
    public final MainActivity activity;
    public final Object selection;
    public final byte kind;

    public LogSelectionListener(MainActivity activity, Object selection, byte kind) {
        this.activity = activity;
        this.selection = selection;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean checked) {
        if (kind == 0) {
            // The list is indexed like the dialog's items, so which = 2 is the third listed item.
            // Tracking changes as soon as the box is ticked, with no separate save.
            long itemId = (Long) ((ArrayList) selection).get(which);
            LiveTimerNotifications.setItemTracked(activity, itemId, checked);
            return;
        }
        ((boolean[]) selection)[which] = checked;
    }
}
