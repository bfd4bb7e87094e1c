/*
 * Two Robolectric tests. The first sends the capture broadcast directly, naming an event and an
 * item, and checks that the receiver writes the newest sample only when the item matches the
 * event. The second goes through the home screen: the overflow menu sets a ten-second delay, LOG
 * creates the event and arms an alarm, the in-app delay stores the reading, and firing the alarm
 * afterwards adds nothing.
 */
package com.fennolin.app;

import static com.fennolin.app.TrackerLogTest.byText;
import static com.fennolin.app.TrackerLogTest.latestDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.PopupMenu;

import java.util.concurrent.TimeUnit;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import unnamed.AlertDialogController;
import unnamed.DatabaseHelper;
import unnamed.HeartRateSample;

/**
 * The CAPTURE_AFTER_HEART_RATE broadcast stores the latest live heart rate as the event's AFTER
 * reading; a log whose Auto after HR is set captures it in the app and arms that broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterHeartRateCaptureReceiverTest {
    @Test
    public void storesTheLatestHeartRateAsTheAfterReadingOfTheNamedEvent() {
        FennoLinApp app = (FennoLinApp) RuntimeEnvironment.getApplication();
        DatabaseHelper db = new DatabaseHelper(app, 0);
        long now = System.currentTimeMillis();
        long itemId = DatabaseHelper.insertItem(db.getWritableDatabase(), "Coffee", "", "", "", 0, now);
        long eventId = db.insertEvent(itemId, now - 60_000L, "FAST_START", "", now);
        // A 64 bpm sample from 30 seconds ago, newer than the event logged a minute ago, is the
        // reading the receiver should pick.
        db.insertSample(new HeartRateSample(0L, 1, 64, "bpm", now - 30_000L, "band", "band", 2, "Band", "band-1", "", 0L, 0L, "", 1.0d, now));

        // An event named with another item's id is left alone.
        app.sendBroadcast(new Intent("com.fennolin.app.CAPTURE_AFTER_HEART_RATE").setPackage(app.getPackageName())
                .putExtra("event_id", eventId).putExtra("item_id", itemId + 1));
        // Robolectric delivers the broadcast on the main looper, so the looper must be idled
        // before the database is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(db.findVital("AFTER", eventId));

        app.sendBroadcast(new Intent("com.fennolin.app.CAPTURE_AFTER_HEART_RATE").setPackage(app.getPackageName())
                .putExtra("event_id", eventId).putExtra("item_id", itemId));
        shadowOf(Looper.getMainLooper()).idle();
        // Both the value and sourceDetail are checked, which ties the stored vital to the sample
        // rather than to some other source.
        assertEquals(64, (int) db.findVital("AFTER", eventId).firstReading);
        assertEquals("live_hr", db.findVital("AFTER", eventId).sourceDetail);
        db.close();
    }

    @Test
    public void aLogWithAutoAfterHeartRateCapturesItsAfterReadingOnceTheDelayIsUp() {
        FennoLinApp app = (FennoLinApp) RuntimeEnvironment.getApplication();
        AlarmManager am = app.getSystemService(AlarmManager.class);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        long itemId = DatabaseHelper.insertItem(home.database.getWritableDatabase(), "Coffee", "", "", "", 0, System.currentTimeMillis());
        home.requestRefresh();
        // The name's grandparent is the log's card, and its overflow button opens the PopupMenu
        // read next.
        byText((View) byText(home.contentLayout, "Coffee").getParent().getParent(), "\u22ee").performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Menu item 120 opens the delay list; choosing its second row, index 1, sets the
        // ten-second delay that the toast confirms.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(120));
        AlertDialogController delay = latestDialog();
        delay.listView.performItemClick(delay.listView.getChildAt(1), 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals("After HR will be captured 10 sec after each log", ShadowToast.getTextOfLatestToast());

        long now = System.currentTimeMillis();
        home.database.insertSample(new HeartRateSample(0L, 1, 71, "bpm", now, "band", "band", 2, "Band", "band-2", "", 0L, 0L, "", 1.0d, now));
        // The sample is inserted before LOG so that the capture has a reading to find.
        byText((View) byText(home.contentLayout, "Coffee").getParent().getParent(), "LOG").performClick();
        long eventId = home.database.eventsFor(itemId).get(0).id;
        // Nothing is stored at log time; the capture waits for the delay.
        assertNull(home.database.findVital("AFTER", eventId));
        ScheduledAlarm alarm = ReminderTest.alarmFor(am, AfterHeartRateCaptureReceiver.class);
        // now is read before the tap, so the trigger time is allowed one second of tolerance
        // around now + 10 000 ms.
        assertEquals(now + 10_000L, alarm.triggerAtTime, 1000);

        // Advancing the main looper by ten seconds runs the in-app capture before the alarm is
        // fired.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(71, (int) home.database.findVital("AFTER", eventId).firstReading);
        // The alarm finds the reading already there and adds no second one.
        shadowOf(am).fireAlarm(alarm);
        ShadowLooper.idleMainLooper();
        // Counting every AFTER row shows that the alarm's run found the stored reading and added
        // none.
        try (Cursor c = home.database.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM metric_snapshots WHERE phase='AFTER'", null)) {
            c.moveToFirst();
            assertEquals(1, c.getInt(0));
        }
    }
}
