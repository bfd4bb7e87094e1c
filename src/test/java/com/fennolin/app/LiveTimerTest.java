/*
 * Drives the live timer end to end through MainActivity, TimerMenuClickListener and
 * LiveTimerReceiver. Results are read back from DatabaseHelper's event rows, the shadow
 * NotificationManager and AlarmManager, and the LiveTimerNotifications preferences. All tests
 * share the application from RuntimeEnvironment, so the notification permission must be granted
 * before an activity is built whenever a test expects a notification. The primary timer is always
 * looked up under notification id 10001. A log kept in notifications sits under the id that
 * LiveTimerNotifications.toNotificationId gives for its item.
 */
package com.fennolin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.DatabaseHelper;
import unnamed.LiveTimerNotifications;
import unnamed.TimerMenuClickListener;

/**
 * The live timer: made Primary from the log's menu or its screen, logged and stopped from its
 * notification; the log's screen clears it again; the settings row sends to Android's notification
 * settings, and the timer is posted on the return.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTimerTest {
    @Test
    public void primaryLogPostsTheTimerWhoseActionsLogAndStop() throws Exception {
        FennoLinApp app = (FennoLinApp) RuntimeEnvironment.getApplication();
        // This is granted before the activity is set up. Without it the primary timer is not
        // posted, as the second test shows.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // Sets display_mode in the LiveTimerNotifications preferences before the timer is posted,
        // so the title and actions asserted below follow that mode.
        LiveTimerNotifications.getPrefs(app).edit().putString("display_mode", "DETAILS").apply();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        long itemId = DatabaseHelper.insertItem(home.database.getWritableDatabase(), "Tea", "cup", "1", null, 0, 1L);
        // One log is made before the timer starts, so the LOG NOW action below can be seen to
        // raise the count from 1 to 2.
        home.logEventNow(itemId, "Tea", "cup", "");
        assertEquals(1, home.database.eventsFor(itemId).size());

        // Menu item 4 makes the log Primary. The listener is built directly, with the same name,
        // unit and note the log was made with, instead of coming from an inflated menu.
        new TimerMenuClickListener(home, home.rootFrame, itemId, "Tea", "cup", "", 0).onMenuItemClick(new RoboMenuItem(4));
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        Notification timer = shadowOf(nm).getNotification(10001);
        assertNotNull(timer);
        assertEquals("Tea", timer.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("LOG NOW", timer.actions[0].title.toString());
        AlarmManager am = app.getSystemService(AlarmManager.class);
        // Making the log Primary also schedules an alarm aimed at LiveTimerReceiver, which is
        // found by its target class.
        assertNotNull(ReminderTest.alarmFor(am, LiveTimerReceiver.class));

        // The action's PendingIntent is unwrapped to the Intent it carries and handed straight to
        // the receiver, the same delivery a tap on the button makes.
        Intent logNow = shadowOf(timer.actions[0].actionIntent).getSavedIntent();
        new LiveTimerReceiver().onReceive(app, logNow);
        assertEquals(2, home.database.eventsFor(itemId).size());

        new LiveTimerReceiver().onReceive(app, new Intent("com.fennolin.app.LIVE_STOP"));
        assertNull(shadowOf(nm).getNotification(10001));
        // The flag is read with a default of true, so false proves the stop wrote it rather than
        // that it was never set.
        assertFalse(LiveTimerNotifications.getPrefs(app).getBoolean("enabled", true));
        // The log stays kept in notifications, as a silent secondary timer.
        assertNotNull(shadowOf(nm).getNotification(LiveTimerNotifications.toNotificationId(itemId)));
    }

    @Test
    public void theLiveStatusTimerRowOpensNotificationSettingsAndTheTimerIsPostedOnReturn() {
        FennoLinApp app = (FennoLinApp) RuntimeEnvironment.getApplication();
        // The controller is kept so the activity can later be stopped and restarted to run its
        // return path.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        long itemId = DatabaseHelper.insertItem(home.database.getWritableDatabase(), "Water", "cup", "1", null, 0, 1L);
        home.logEventNow(itemId, "Water", "cup", "");
        TrackerLogTest.byText(home.contentLayout, "Water").performClick();
        TrackerLogTest.byText(home.contentLayout, "\u2605  Make Primary").performClick();
        // Android's notification permission request is declined.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());
        SettingsAppearanceTest.openRow(home, "Notifications", "Live status timer");
        TrackerLogTest.latestDialog().positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        // Confirming the row's dialog sends the user to the system's per-app notification
        // settings. No timer is posted while the permission is still missing.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(home).getNextStartedActivity().getAction());
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertNull(shadowOf(nm).getNotification(10001));

        // Stopping before the grant and restarting after it mirrors leaving for system settings
        // and coming back. The timer appears only once resume runs with the permission in place.
        controller.pause().stop();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        controller.restart().resume();
        assertNotNull(shadowOf(nm).getNotification(10001));
    }

    @Test
    public void theLogsScreenMakesItPrimaryAndClearsItAgain() {
        FennoLinApp app = (FennoLinApp) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        long itemId = DatabaseHelper.insertItem(home.database.getWritableDatabase(), "Tea", "cup", "1", null, 0, 1L);
        // No event is logged here, so a refresh is needed for the new item to appear in the home
        // list.
        home.requestRefresh();
        TrackerLogTest.byText(home.contentLayout, "Tea").performClick();
        TrackerLogTest.byText(home.contentLayout, "\u2605  Make Primary").performClick();
        assertEquals(itemId, LiveTimerNotifications.getPrimaryItemId(app));

        TrackerLogTest.byText(home.contentLayout, "\u2605  Clear Primary Log").performClick();
        assertFalse(LiveTimerNotifications.isPrimaryItem(app, itemId));
        assertEquals("Primary Log cleared", ShadowToast.getTextOfLatestToast());
        assertNotNull(TrackerLogTest.byText(home.contentLayout, "\u2605  Make Primary"));
    }

    @Test
    public void theLogsScreenKeepsItInNotificationsAndRemovesItAgain() {
        FennoLinApp app = (FennoLinApp) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        long itemId = DatabaseHelper.insertItem(home.database.getWritableDatabase(), "Tea", "cup", "1", null, 0, 1L);
        home.logEventNow(itemId, "Tea", "cup", "");
        TrackerLogTest.byText(home.contentLayout, "Tea").performClick();
        // Keep in Notifications posts a separate notification under the item's own id, not under
        // 10001.
        TrackerLogTest.byText(home.contentLayout, "Keep in Notifications").performClick();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertNotNull(shadowOf(nm).getNotification(LiveTimerNotifications.toNotificationId(itemId)));

        TrackerLogTest.byText(home.contentLayout, "Remove from Notifications").performClick();
        assertNull(shadowOf(nm).getNotification(LiveTimerNotifications.toNotificationId(itemId)));
        // Removing the log both cancels its notification and drops the item from the tracked set,
        // after which the screen offers Keep again.
        assertFalse(LiveTimerNotifications.isItemTracked(app, itemId));
        assertNotNull(TrackerLogTest.byText(home.contentLayout, "Keep in Notifications"));
    }
}
