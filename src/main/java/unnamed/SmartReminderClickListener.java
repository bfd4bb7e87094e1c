/*
 * Handles the positive button of the Smart Reminders dialog for one tracker: it flips that
 * tracker's reminder setting, replays the root entrance animation and confirms the new state in a
 * toast.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;

import com.fennolin.app.MainActivity;

public final class SmartReminderClickListener
    implements DialogInterface.OnClickListener
{

    public SmartReminderClickListener(MainActivity mainactivity, long id, boolean flag)
    {
        super();
        activity = mainactivity;
        timerId = id;
        enabled = flag;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        Uri uri = MainActivity.CONTROLLER_URI;
        // enabled is the state captured when the dialog was built, so the new value is its
        // opposite, whatever changed since.
        activity.alarmHelper.setItemEnabled(timerId, !enabled);
        activity.applyEntranceAnimation(activity.rootFrame);
        MainActivity mainactivity = activity;
        // The toast names the new state: a tracker that was enabled gets "Smart Reminders off".
        String s = enabled ? "Smart Reminders off" : "Smart Reminders on";
        mainactivity.showToast(s);
    }

    public final MainActivity activity;
    public final boolean enabled;
    public final long timerId;

}
