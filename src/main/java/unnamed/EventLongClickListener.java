/*
 * Handles a long press on an event row in one of two modes, chosen by the constructor. Mode 1
 * offers to move the item's last event time through a four-choice dialog, handled by
 * TimeOffsetDialogListener in its mode 0. Mode 0 highlights the pressed view and opens the item
 * menu.
 */
package unnamed;

import android.view.View;

import com.fennolin.app.MainActivity;

public final class EventLongClickListener implements View.OnLongClickListener {
    /**
     * Set to 1 by the four-argument constructor and 0 by the five-argument one; onLongClick only
     * tests for zero versus non-zero.
     */
    public final byte mode;
    public final MainActivity activity;
    public final String category;
    public final long eventId;
    public final String label;

    public EventLongClickListener(MainActivity mainActivity, long eventId, String category, String label) {
        this.mode = (byte) 1;
        this.activity = mainActivity;
        this.eventId = eventId;
        this.category = category;
        this.label = label;
    }

    public EventLongClickListener(MainActivity mainActivity, long eventId, String category, String label, String extra) {
        this.mode = (byte) 0;
        this.activity = mainActivity;
        this.eventId = eventId;
        this.category = category;
        this.label = label;
    }

    @Override // android.view.View$OnLongClickListener
    public final boolean onLongClick(View view) {
        if (this.mode != 0) {
            DatabaseHelper database = this.activity.database;
            long lastEventId = database.getLastEventId(this.eventId);
            // A result of 0 means there is no previous event, so no dialog opens, though the press
            // is still reported as handled.
            if (lastEventId != 0L) {
                // The order matters: the listener maps indices 0, 1 and 2 to 10, 30 and 60
                // minutes, and index 3 to a custom entry.
                String[] options = {"10 min ago", "30 min ago", "1 hour ago", "Custom"};
                DialogBuilder builder = new DialogBuilder(this.activity);
                ((DialogParams) builder.target).title = "Edit last event time";
                builder.setItems(options, new TimeOffsetDialogListener(this.activity, lastEventId, this.eventId, this.category, this.label, (byte) 0));
                builder.show();
            }
            return true;
        }
        this.activity.markPressed(view);
        this.activity.showItemMenu(this.eventId, this.category, this.label);
        return true;
    }
}
