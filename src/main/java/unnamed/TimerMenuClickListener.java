/*
 * Dispatches the actions of one tracker's popup menu on MainActivity. Every click first passes the
 * anchor view to onViewClick, and the menu item id then selects the action. Some ids act at once,
 * such as logging, opening editors or screens, or deleting the cover photo. Others build a
 * confirmation or choice dialog whose button listener does the actual change later, with the
 * tracker id and name passed through. Unknown ids return false so the click counts as unhandled.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.fennolin.app.CoverEditorActivity;
import com.fennolin.app.CoverStore;
import com.fennolin.app.MainActivity;
import com.fennolin.app.NfcProgramTagActivity;
import com.fennolin.app.PhotoStore;

public final class TimerMenuClickListener
    implements PopupMenu.OnMenuItemClickListener
{

    /**
     * Identifies the tracker in every database, activity and follow-up listener call.
     */
    public final long timerId;
    public final String timerName;
    public final MainActivity activity;
    public final String unit;
    /**
     * Passed to the cover editor as existing_ref.
     */
    public final String coverRef;
    public final View anchor;
    /**
     * Passed to the reminder picker in case 10.
     */
    public final int requestCode;

    public TimerMenuClickListener(MainActivity mainactivity, View view, long id, String name, String unitName, String cover, int code)
    {
        super();
        activity = mainactivity;
        anchor = view;
        timerId = id;
        timerName = name;
        unit = unitName;
        coverRef = cover;
        requestCode = code;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuitem)
    {
        Uri uri = MainActivity.CONTROLLER_URI;
        // Runs before the item id is checked, so even unhandled items trigger it.
        activity.onViewClick(anchor);
        int i = menuitem.getItemId();
        long id = timerId;
        String name = timerName;
        String unitName = unit;
        switch(i)
        {
        default:
            return false;

        case 1:
            // Logging uses the stored default amount; if no record exists, nothing is logged but
            // the click still counts as handled.
            ItemRecord record = activity.database.findItem(id);
            if(record != null)
                activity.onLogTapped(id, name, unitName, record.defaultAmount, activity.rootFrame);
            return true;

        case 14:
            activity.showTrackerEditor(id, name, unitName);
            return true;

        case 12:
            activity.startActivity((new Intent(activity, NfcProgramTagActivity.class)).putExtra("preselect_item", id).putExtra("preselect_name", name));
            return true;

        case 11:
            activity.showConnectedLogs(id);
            return true;

        case 6:
            boolean enabled = activity.alarmHelper.isEnabledForItem(id);
            IntervalModel model = activity.alarmHelper.buildIntervalModel(id);
            long spread = model.spread;
            long average = model.medianGap;
            // State 2 shows a range from average minus spread to average plus spread, so a median
            // gap of 8 hours with a spread of 1 hour reads as 7 hours to 9 hours; any other state
            // shows the learning text.
            String summary = model.state == 2 ? (new StringBuilder()).append("Pattern detected\nRecent entries have often been about ").append(MainActivity.formatDuration(average - spread)).append("\u2013").append(MainActivity.formatDuration(average + spread)).append(" apart.").toString() : "Learning your pattern\nLast Dose will quietly learn from future entries and suggest a check-in once a consistent pattern appears.";
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            AlertParams params = (AlertParams) builder.target;
            params.title = "Smart Reminders";
            params.message = (new StringBuilder()).append(name).append("\n\n").append(summary).append("\n\nSmart locally. Private by design. This describes logging behavior, not when you should take or do anything.").toString();
            builder.setNegativeButton("Cancel", null);
            // The button label follows the current state, and SmartReminderClickListener gets that
            // state so it can store the opposite.
            builder.setPositiveButton(enabled ? "Turn Off" : "Turn On", new SmartReminderClickListener(activity, id, enabled));
            builder.show();
            return true;

        case 5:
            activity.toggleNotification(id, name, unitName);
            return true;

        case 7:
            activity.showPhotoPicker(new ScheduleEntry2(2, id, id, name, unitName));
            return true;

        case 8:
            // A missing path reads as the empty default; the same path is deleted from both
            // CoverStore and PhotoStore before the dashboard is rebuilt.
            String coverPath = activity.database.readString(id, "items", "cover_photo_path", "", false);
            CoverStore.delete(activity, coverPath);
            PhotoStore.delete(activity, coverPath);
            activity.buildDashboard();
            return true;

        case 13:
            // The tracker id is kept on the activity, because the editor launch itself carries
            // only the cover reference.
            activity.lastEventTime = id;
            activity.accountHelper.launch(new Intent(activity, CoverEditorActivity.class).putExtra("existing_ref", coverRef), null);
            return true;

        case 16:
            AlertDialogBuilder builder3 = new AlertDialogBuilder(activity);
            String hideTitle = Strings.concat("Hide ", name, "?");
            AlertParams params3 = (AlertParams) builder3.target;
            params3.title = hideTitle;
            params3.message = "This tracker will be hidden from Home, AOD and widgets. You can restore it anytime in Settings \u203a Privacy \u203a Hidden Logs.";
            builder3.setNegativeButton("Cancel", null);
            // TimerDialogListener in mode 0 performs the hide once the user confirms.
            builder3.setPositiveButton("Hide", new TimerDialogListener(activity, id, (byte)0));
            builder3.show();
            return true;

        case 15:
            String copyName = (new StringBuilder()).append(name).append(" copy").toString();
            EditText editText = activity.createInputField(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, "Name");
            // The field starts as "<name> copy", for example "Water copy"; ItemDialogClickListener
            // gets both the field and that default.
            editText.setText(copyName);
            ItemDialogClickListener duplicateListener = new ItemDialogClickListener(activity, editText, copyName, id);

            AlertDialogBuilder builder1 = new AlertDialogBuilder(activity);
            AlertParams params1 = (AlertParams) builder1.target;
            params1.title = "Duplicate tracker";
            params1.message = "Creates a new tracker with the same unit, default amount, reminder setting and cover \u2014 but no history or timer.";
            params1.view = editText;
            builder1.setNegativeButton("Cancel", null);
            builder1.setPositiveButton("Duplicate", duplicateListener);
            builder1.show();
            return true;

        case 9:
            // While a Connected Logs session is active, delete is replaced by a dialog whose
            // Manage button opens TimerDialogListener in mode 1, and nothing is deleted.
            if(activity.connectionManager.getActiveSessionForItem(id) != null)
            {
                AlertDialogBuilder builder2 = new AlertDialogBuilder(activity);
                AlertParams params2 = (AlertParams) builder2.target;
                params2.title = "End sharing first";
                params2.message = "Revoke or remove this Connected Logs connection before deleting the timer, so the other participant is notified safely.";
                builder2.setNegativeButton("Cancel", null);
                builder2.setPositiveButton("Manage", new TimerDialogListener(activity, id, (byte)1));
                builder2.show();
                return true;
            }
            int itemCount = activity.database.eventsFor(id).size();
            AlertDialogBuilder builder4 = new AlertDialogBuilder(activity);
            AlertParams params4 = (AlertParams) builder4.target;
            params4.title = "Delete timer?";
            // Picks the singular for exactly one event, so counts read "1 saved event" and "3
            // saved events".
            params4.message = Strings.build(new StringBuilder("Delete \"").append(name).append("\" and its ").append(itemCount)
                    .append(" saved "), itemCount == 1 ? "event" : "events",
                    "? Private copies of their photos are also removed. Original gallery photos are never changed.");
            builder4.setNegativeButton("Cancel", null);
            // ItemActionListener in mode 1 does the deletion after confirmation.
            builder4.setPositiveButton("Delete", new ItemActionListener(activity, id, name, (byte)1));
            builder4.show();
            return true;

        case 2:
            activity.showItemDetail(id, name, unitName);
            return true;

        case 4:
            activity.ensureNotificationPermission(id);
            return true;

        case 120:
            int current = HeartRatePrefs.afterDelaySeconds(activity, id);
            MetricsIntervalListener intervalListener = new MetricsIntervalListener(activity, id, (byte)1);
            String choices[] = {
                "Off", "10 seconds", "20 seconds", "30 seconds", "60 seconds", "Custom\u2026"
            };
            int seconds[] = {
                0, 10, 20, 30, 60, -1
            };
            int selected = 0;
            // The loop stops before the last slot, so the -1 Custom entry is never preselected; a
            // stored delay that matches no preset, such as 45 seconds, leaves Off (index 0)
            // selected.
            for(int index = 0; index < seconds.length - 1; index++)
                if(seconds[index] == current)
                    selected = index;

            // The listener gets the seconds table to map a chosen index back to a delay, plus the
            // current value.
            TimeChoiceDialogListener choiceListener = new TimeChoiceDialogListener(activity, seconds, intervalListener, current, (byte)1);
            AlertDialogBuilder builder5 = new AlertDialogBuilder(activity);
            AlertParams params5 = (AlertParams) builder5.target;
            params5.title = "Automatic after heart rate";
            params5.message = "Logs immediately with the current HR, then adds one After HR to that same log. It never creates a second lap.";
            builder5.setSingleChoice(choices, selected, choiceListener);
            builder5.setNegativeButton("Cancel", null);
            builder5.show();
            return true;

        case 10:
            MetricsIntervalListener reminderListener = new MetricsIntervalListener(activity, id, (byte)0);
            // MetricsIntervalListener in mode 0 receives the reminder picker's result.
            activity.showReminderPicker(requestCode, reminderListener);
            return true;
        }
    }
}
