package com.fennolin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DatabaseHelper;
import unnamed.HeartRateSample;

/** The CAPTURE_AFTER_HEART_RATE broadcast stores the latest live heart rate as the event's AFTER reading. */
@RunWith(RobolectricTestRunner.class)
public class AfterHeartRateCaptureReceiverTest {
    @Test
    public void storesTheLatestHeartRateAsTheAfterReadingOfTheNamedEvent() {
        FennoLinApp app = (FennoLinApp) RuntimeEnvironment.getApplication();
        DatabaseHelper db = new DatabaseHelper(app, 0);
        long now = System.currentTimeMillis();
        long itemId = DatabaseHelper.insertItem(db.getWritableDatabase(), "Coffee", "", "", "", 0, now);
        long eventId = db.insertEvent(itemId, now - 60_000L, "FAST_START", "", now);
        db.insertSample(new HeartRateSample(0L, 1, 64, "bpm", now - 30_000L, "band", "band", 2, "Band", "band-1", "", 0L, 0L, "", 1.0d, now));

        // An event named with another item's id is left alone.
        app.sendBroadcast(new Intent("com.fennolin.app.CAPTURE_AFTER_HEART_RATE").setPackage(app.getPackageName())
                .putExtra("event_id", eventId).putExtra("item_id", itemId + 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(db.findVital("AFTER", eventId));

        app.sendBroadcast(new Intent("com.fennolin.app.CAPTURE_AFTER_HEART_RATE").setPackage(app.getPackageName())
                .putExtra("event_id", eventId).putExtra("item_id", itemId));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(64, (int) db.findVital("AFTER", eventId).firstReading);
        assertEquals("live_hr", db.findVital("AFTER", eventId).sourceDetail);
        db.close();
    }
}
