/*
 * Checks that logging a timer schedules a ReminderReceiver alarm at the latest log time plus the
 * timer's interval. It also checks that the fired alarm posts a notification under the item's id,
 * and that LiveTimerReceiver re-creates the alarm on boot. Alarms are picked out of the shadow
 * AlarmManager by the receiver they target.
 */
package com.fennolin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AlertDialogController;

import unnamed.DatabaseHelper;
import unnamed.TimerMenuClickListener;

/** A timer's reminder: a log arms it, it fires into ReminderReceiver, and boot rebuilds it. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    /**
     * Returns the first scheduled alarm whose PendingIntent targets the given receiver class, or
     * null when none does. LiveTimerTest uses it too.
     */
    static ScheduledAlarm alarmFor(AlarmManager am, Class<?> receiver) {
        for (ScheduledAlarm alarm : shadowOf(am).getScheduledAlarms()) {
            if (receiver.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) return alarm;
        }
        return null;
    }

    @Test
    public void aLogArmsTheTimerReminderThatPostsAndBootRebuildsIt() {
        FennoLinApp app = (FennoLinApp) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        long itemId = DatabaseHelper.insertTimer(home.database.getWritableDatabase(), "Tea", "cup", "1", null, 90, 1L);
        // Menu item 1 logs the timer, which arms its reminder.
        new TimerMenuClickListener(home, home.rootFrame, itemId, "Tea", "cup", "", 0).onMenuItemClick(new RoboMenuItem(1));

        AlarmManager am = app.getSystemService(AlarmManager.class);
        ScheduledAlarm alarm = alarmFor(am, ReminderReceiver.class);
        // The interval counts minutes: 90 × 60,000 = 5,400,000 ms after the latest log.
        long due = home.database.findItem(itemId).latestTime + 90 * 60000L;
        assertEquals(due, alarm.triggerAtTime);
        shadowOf(am).fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        // The notification is posted under the item id cast to int.
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification((int) itemId);
        assertNotNull(shown);
        assertEquals("A personal timer has elapsed.", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        am.cancel(alarm.operation);
        // The alarm is cancelled first so the boot intent has to rebuild it. The rebuilt alarm has
        // the same due time, so that time comes from the stored log, not from the moment of boot.
        new LiveTimerReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(due, alarmFor(am, ReminderReceiver.class).triggerAtTime);
    }

    @Test
    public void plusWithANinetyMinuteReminderArmsItAtTheFirstLogPlusNinetyMinutes() {
        FennoLinApp app = (FennoLinApp) RuntimeEnvironment.getApplication();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.actionButton.performClick();
        View sheet = TrackerLogTest.latestSheet();
        TrackerLogTest.type(sheet, "Name", "Ibuprofen");
        // "No minimum" opens the reminder choices, and row 5 opens a custom dialog. It is filled
        // with 1 h 30 min, which is 90 minutes.
        TrackerLogTest.byText(sheet, "No minimum").performClick();
        TrackerLogTest.pickItem(5);
        AlertDialogController custom = TrackerLogTest.latestDialog();
        TrackerLogTest.type(custom.view, "Hours", "1");
        TrackerLogTest.type(custom.view, "Minutes", "30");
        custom.positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        TrackerLogTest.byText(sheet, "START").performClick();

        // The new log is expected as item 1, the first item in a fresh database.
        long itemId = home.database.findItem(1).id;
        ScheduledAlarm alarm = alarmFor(app.getSystemService(AlarmManager.class), ReminderReceiver.class);
        assertEquals(home.database.findItem(itemId).latestTime + 90 * 60000L, alarm.triggerAtTime);
    }
}
