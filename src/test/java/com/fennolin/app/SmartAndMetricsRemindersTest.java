/*
 * Checks two reminder paths end to end under Robolectric. The first is Smart Reminders, which are
 * turned on through TimerMenuClickListener or through the status dialog on the logs screen. The
 * second is the metrics reminder that a LOG press arms. Setup keeps the shared AlarmManager and
 * NotificationManager, so tests can find scheduled alarms with alarmFor from ReminderTest, fire
 * them, and read the notifications that result. Notification actions are driven by pulling the
 * saved intent out of each action's PendingIntent and handing it straight to a new receiver
 * instance; Log now, Snooze and boot are all driven this way, without the system.
 */
package com.fennolin.app;

import static com.fennolin.app.ReminderTest.alarmFor;
import static com.fennolin.app.TrackerLogTest.byText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import unnamed.AlertDialogController;
import unnamed.AppDialog;
import unnamed.DatabaseHelper;
import unnamed.TimerMenuClickListener;

/** Smart Reminders learn a log's rhythm and check in; a log arms its metrics reminder, which snoozes. */
@RunWith(RobolectricTestRunner.class)
public class SmartAndMetricsRemindersTest {
    /**
     * One hour in milliseconds, the spacing of the seeded history.
     */
    static final long HOUR = 3_600_000L;
    FennoLinApp app;
    AlarmManager am;
    NotificationManager nm;
    MainActivity home;

    @Before
    public void start() {
        app = (FennoLinApp) RuntimeEnvironment.getApplication();
        // Granted up front so the receivers find the notification permission held when they post.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        am = app.getSystemService(AlarmManager.class);
        nm = app.getSystemService(NotificationManager.class);
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Reads the body text of a posted notification; it throws a NullPointerException if the
     * notification has no EXTRA_TEXT.
     */
    static String text(Notification n) {
        return n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void turningSmartRemindersOnArmsACheckInAtTheLearnedGap() {
        long itemId = DatabaseHelper.insertItem(home.database.getWritableDatabase(), "Tea", "cup", "1", null, 0, 1L);
        long now = System.currentTimeMillis();
        // Six events at now minus 20 h, 16 h, 12 h, 8 h and 4 h, and at now, give five equal
        // 4-hour gaps. The learned gap is therefore 4 hours, and the first check-in lands at now
        // plus 4 h.
        for (int i = 5; i >= 0; i--) home.database.insertEvent(itemId, now - i * 4 * HOUR, "1", "cup", "", null, null, now, "", false);
        // Menu item id 6 is passed straight to the listener, and accepting the confirmation dialog
        // it opens turns Smart Reminders on for Tea.
        new TimerMenuClickListener(home, home.rootFrame, itemId, "Tea", "cup", "", 0).onMenuItemClick(new RoboMenuItem(6));
        ((AppDialog) ShadowDialog.getLatestDialog()).controller.positiveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ScheduledAlarm alarm = alarmFor(am, SmartReminderReceiver.class);
        assertEquals(now + 4 * HOUR, alarm.triggerAtTime);
        shadowOf(am).fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        // Smart Reminder notifications are keyed by 700000 plus the item id; for example, item id
        // 1 posts under 700001.
        Notification shown = shadowOf(nm).getNotification(700000 + (int) itemId);
        assertEquals("Time to check in on Tea?", text(shown));

        // Log now logs the default amount once; a second press of the same reminder does nothing.
        assertEquals("Log now", shown.actions[0].title.toString());
        // The action's PendingIntent is unwrapped to its saved intent, so the same intent can be
        // delivered twice.
        Intent logNow = shadowOf(shown.actions[0].actionIntent).getSavedIntent();
        new SmartReminderReceiver().onReceive(app, logNow);
        assertNull(shadowOf(nm).getNotification(700000 + (int) itemId));
        // Seven events are the six seeded plus the one Log now added. The repeated delivery must
        // leave that count unchanged.
        assertEquals(7, home.database.eventsFor(itemId).size());
        new SmartReminderReceiver().onReceive(app, logNow);
        assertEquals(7, home.database.eventsFor(itemId).size());

        // The log re-armed the reminder; Snooze on its next check-in checks in again in five minutes.
        shadowOf(am).fireAlarm(alarmFor(am, SmartReminderReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        shown = shadowOf(nm).getNotification(700000 + (int) itemId);
        assertEquals("Snooze", shown.actions[1].title.toString());
        // Captured just before the snooze action runs, because the rescheduled alarm must fall
        // five minutes later, within one second.
        long snoozed = System.currentTimeMillis();
        new SmartReminderReceiver().onReceive(app, shadowOf(shown.actions[1].actionIntent).getSavedIntent());
        assertNull(shadowOf(nm).getNotification(700000 + (int) itemId));
        assertEquals(snoozed + 5 * 60000L, alarmFor(am, SmartReminderReceiver.class).triggerAtTime, 1000);
        // Snoozing adds no event, so the count stays at seven.
        assertEquals(7, home.database.eventsFor(itemId).size());
    }

    @Test
    public void aLogArmsItsMetricsReminderWhichPostsSnoozesFiveMinutesAndIsRebuiltAfterBoot() {
        // The 30 passed here is what the menu reports as 30 min after. updateItemDefaults then
        // sets 120 minutes, the two-hour minimum time that the menu must not show in its place.
        long itemId = DatabaseHelper.insertItem(home.database.getWritableDatabase(), "Tea", "cup", "1", null, 30, 1L);
        home.database.updateItemDefaults(itemId, "cup", "1", 120);
        home.requestRefresh();
        // The log's menu shows its metrics reminder, not its two-hour minimum time, and the picker starts there.
        byText((View) byText(home.contentLayout, "Tea").getParent().getParent(), "\u22ee").performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("Metrics reminder: 30 min after", menu.getMenu().findItem(10).getTitle().toString());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(10));
        // The metrics reminder picker opens with position 2 checked, the entry the current 30
        // minutes selects.
        assertEquals(2, TrackerLogTest.latestDialog().listView.getCheckedItemPosition());
        ShadowDialog.getLatestDialog().dismiss();
        // Taken before LOG, so the armed alarm can be checked against log time plus 30 minutes,
        // within one second.
        long logged = System.currentTimeMillis();
        byText((View) byText(home.contentLayout, "Tea").getParent().getParent(), "LOG").performClick();
        // The item's only event is the one LOG just added, and its id keys the metrics
        // notification.
        long eventId = home.database.eventsFor(itemId).get(0).id;
        ScheduledAlarm armed = alarmFor(am, MetricsReminderReceiver.class);
        assertEquals(logged + 30 * 60000L, armed.triggerAtTime, 1000);
        shadowOf(am).fireAlarm(armed);
        shadowOf(Looper.getMainLooper()).idle();

        // The notification id is the hash of the event id XORed with a fixed constant. The test
        // computes it the same way the receiver does, so it can find the notification.
        int notificationId = Long.hashCode(eventId) ^ 0x4d455452;
        Notification shown = shadowOf(nm).getNotification(notificationId);
        assertEquals("30 minutes since your log", text(shown));
        assertEquals("SNOOZE", shown.actions[1].title.toString());
        long snoozed = System.currentTimeMillis();
        new MetricsReminderReceiver().onReceive(app, shadowOf(shown.actions[1].actionIntent).getSavedIntent());
        assertNull(shadowOf(nm).getNotification(notificationId));
        ScheduledAlarm again = alarmFor(am, MetricsReminderReceiver.class);
        assertEquals(snoozed + 5 * 60000L, again.triggerAtTime, 1000);

        // The snoozed alarm is cancelled and a boot broadcast is delivered. The receiver must
        // schedule it again at the same snoozed time, so that time has to be kept somewhere other
        // than the cancelled alarm.
        am.cancel(again.operation);
        new MetricsReminderReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(snoozed + 5 * 60000L, alarmFor(am, MetricsReminderReceiver.class).triggerAtTime, 1000);
    }

    @Test
    public void theLogsScreenShowsItsSmartReminderStatusWhichTurnsItOn() {
        long itemId = DatabaseHelper.insertItem(home.database.getWritableDatabase(), "Tea", "cup", "1", null, 0, 1L);
        long now = System.currentTimeMillis();
        // The same six events four hours apart give the status text six historical events and five
        // usable intervals.
        for (int i = 5; i >= 0; i--) home.database.insertEvent(itemId, now - i * 4 * HOUR, "1", "cup", "", null, null, now, "", false);
        home.requestRefresh();
        byText(home.contentLayout, "Tea").performClick();
        byText(home.contentLayout, "Smart Reminder status").performClick();
        AlertDialogController status = TrackerLogTest.latestDialog();
        assertEquals("Tea \u00b7 Smart Reminder", status.title.toString());
        assertTrue(status.message.toString().startsWith("STATUS\nOff\n\nDATA\nHistorical events: 6\nUsable intervals: 5"));
        // The status dialog's negative button turns the reminder on for this item, as
        // isEnabledForItem confirms once the looper has run.
        status.negativeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.alarmHelper.isEnabledForItem(itemId));
    }
}
