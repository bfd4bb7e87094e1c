/*
 * Responds to a click on a time-choice button for a set of item ids. Depending on mode, it either
 * offers a list of preset event times or opens a date picker, passing the ids and callback button
 * on to the follow-up listener.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.fennolin.app.MainActivity;

public final class TimeChoiceClickListener
    implements View.OnClickListener
{
    /**
     * 0 shows the preset list; any other value opens the date picker.
     */
    public final byte mode;
    public final MainActivity activity;
    public final long[] ids;
    public final StyledButton callback;

    public TimeChoiceClickListener(MainActivity activity, long[] ids, StyledButton callback, byte p4)
    {
        mode = p4;
        this.activity = activity; this.ids = ids; this.callback = callback;
    }

    @Override
    public final void onClick(View paramView) {
        int arr = mode;
        StyledButton callback = this.callback; long[] ids = this.ids; MainActivity activity = this.activity;
        switch (arr) {
        case 0: {
            Uri uri = MainActivity.CONTROLLER_URI;
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            ((AlertParams) builder.target).title = "Event time";
            // The five labels go to SettingsDialogListener in mode 4, which receives the chosen
            // index along with ids and callback.
            builder.setItems((CharSequence[]) new String[]{"Now", "10 min ago", "30 min ago", "1 hour ago",
                    "Custom date & time"}, new SettingsDialogListener(activity, ids, callback, (byte) 4));
            builder.show();
            return;
        }
        default: {
            Uri uri = MainActivity.CONTROLLER_URI;
            // Reads ids[0], so ids must hold at least one element in this mode.
            activity.showDatePicker(ids[0], new Releasable2(activity, ids, callback, (byte) 4));
            return;
        }
        }
    }
}
