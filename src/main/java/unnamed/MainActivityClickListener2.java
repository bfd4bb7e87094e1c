/*
 * A single click handler serves several tracker views, with the byte action choosing what a tap
 * does: log through onLogTapped, log immediately, open the photo viewer, or open a context menu of
 * tracker actions. The tracker id, label, unit and category are fixed at construction and passed
 * unchanged to MainActivity. The menu for action 3 reads current state at click time: primary
 * status, notification tracking, reminders, heart-rate delay and NFC availability. Its item ids
 * are then handled by a TimerMenuClickListener.
 */
package unnamed;

import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.fennolin.app.MainActivity;

public final class MainActivityClickListener2 implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 1 logs now, 2 and 5 open the photo viewer, 3 opens the menu,
     * and 0, 4 or any other value call onLogTapped.
     */
    public final byte action;
    public final MainActivity activity;
    public final String category;
    public final String label;
    public final long trackerId;
    public final String unit;

    /**
     * The two constructors differ only in the order of the id and label parameters and set the
     * same fields.
     */
    public MainActivityClickListener2(MainActivity activity, long trackerId, String label, String unit, String category, byte action) {
        this.action = action;
        this.activity = activity;
        this.trackerId = trackerId;
        this.label = label;
        this.unit = unit;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Uri uri = MainActivity.CONTROLLER_URI;
                activity.onLogTapped(this.trackerId, this.label, this.unit, this.category, view);
                return;
            case 1:
                Uri uri2 = MainActivity.CONTROLLER_URI;
                MainActivity mainActivity = activity;
                mainActivity.onViewClick(view);
                mainActivity.logEventNow(this.trackerId, this.label, this.unit, this.category);
                return;
            case 2:
                Uri uri3 = MainActivity.CONTROLLER_URI;
                activity.showPhotoViewer(this.label, true, this.trackerId, 0L, this.unit, this.category, false);
                return;
            case 3:
                Uri uri4 = MainActivity.CONTROLLER_URI;
                MainActivity mainActivity2 = activity;
                mainActivity2.onViewClick(view);
                // Show context popup menu for advanced actions
                PopupMenu popup = new PopupMenu(mainActivity2, view, Gravity.END);
                // The item ids (1, 2, 14, 15 and so on) are what TimerMenuClickListener receives;
                // group numbers 0 to 3 and the order values set the sequence and where dividers
                // fall.
                popup.getMenu().add(0, 1, 0, "Log Now");
                popup.getMenu().add(0, 2, 1, "View History");
                popup.getMenu().add(0, 14, 2, "Edit tracker");
                popup.getMenu().add(2, 15, 8, "Duplicate tracker");
                long trackerId = this.trackerId;
                boolean isPrimaryItem = LiveTimerNotifications.isPrimaryItem(mainActivity2, trackerId);
                // A primary item gets a disabled entry and no notification toggle; otherwise the
                // toggle text shows whether the item is tracked.
                if (isPrimaryItem) {
                    popup.getMenu().add(1, 4, 3, "★  Primary Log").setEnabled(false);
                } else {
                    popup.getMenu().add(1, 4, 3, "★  Make Primary");
                    boolean isItemTracked = LiveTimerNotifications.isItemTracked(mainActivity2, trackerId);
                    popup.getMenu().add(1, 5, 4, isItemTracked ? "Remove from Notifications" : "Keep in Notifications");
                }
                boolean autoReminderEnabled = mainActivity2.alarmHelper.isEnabledForItem(trackerId);
                popup.getMenu().add(2, 6, 5, autoReminderEnabled ? "Smart Reminders: On" : "Smart Reminders");
                ItemRecord item = mainActivity2.database.findItem(trackerId);
                // A missing record counts as interval 0, and the same value is also handed to the
                // menu listener.
                int reminderInterval = item != null ? item.metricsDelayMinutes : 0;
                popup.getMenu().add(2, 10, 6, "Metrics reminder: ".concat(MainActivity.formatReminderInterval(reminderInterval)));
                int configuredDelay = HeartRatePrefs.afterDelaySeconds(mainActivity2, trackerId);
                // A delay of 0 or less shows Off; e.g. 30 shows "30 sec".
                popup.getMenu().add(2, 120, 7, "Auto after HR: ".concat(configuredDelay <= 0 ? "Off" : (configuredDelay + " sec")));
                popup.getMenu().add(2, 11, 8, "Connected Logs");
                NfcAdapter nfcA = NfcAdapter.getDefaultAdapter(mainActivity2);
                if (nfcA != null) popup.getMenu().add(2, 12, 8, "Program NFC Tag");
                popup.getMenu().add(3, 16, 9, "Hide tracker");
                popup.getMenu().add(3, 9, 10, "Delete Timer");
                Menu menu = popup.getMenu();
                // Dividers are enabled through MenuDelegate when the menu is one, else through the
                // platform call from API 28; other menus below 28 get none.
                if (menu instanceof MenuDelegate) {
                    ((MenuDelegate) menu).setGroupDividerEnabled(true);
                } else if (Build.VERSION.SDK_INT >= 28) {
                    MenuGroupDividers.enable(menu);
                }
                // The listener receives the same reminderInterval that the menu label displays.
                popup.setOnMenuItemClickListener(new TimerMenuClickListener(mainActivity2, view, trackerId, this.label, this.unit, this.category, reminderInterval));
                popup.show();
                return;
            case 4:
                Uri uri5 = MainActivity.CONTROLLER_URI;
                activity.onLogTapped(this.trackerId, this.label, this.unit, this.category, view);
                return;
            case 5:
                Uri uri6 = MainActivity.CONTROLLER_URI;
                activity.showPhotoViewer(this.label, true, this.trackerId, 0L, this.unit, this.category, false);
                return;
            default:
                Uri uri7 = MainActivity.CONTROLLER_URI;
                activity.onLogTapped(this.trackerId, this.label, this.unit, this.category, view);
        }
    }

    public MainActivityClickListener2(MainActivity activity, String label, long trackerId, String unit, String category, byte action) {
        this.action = action;
        this.activity = activity;
        this.label = label;
        this.trackerId = trackerId;
        this.unit = unit;
        this.category = category;
    }
}
