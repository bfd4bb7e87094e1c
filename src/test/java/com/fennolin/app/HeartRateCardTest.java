/*
 * Exercises the heart-rate features of MainActivity. The first is the dashboard card, which shows
 * the newest stored sample and can be restyled, moved or hidden through its long-press options.
 * The second is the heart-rate sheet opened from a log's next-log sheet, which can launch Google
 * Fit, fall back to Health Connect or manual entry, and log a tapped wearable or Health Connect
 * reading. Helpers insert samples and find the card by its tag, and HealthClient.records is static
 * and is reset after each test.
 */
package com.fennolin.app;

import static com.fennolin.app.SettingsAppearanceTest.choose;
import static com.fennolin.app.TrackerLogTest.byText;
import static com.fennolin.app.TrackerLogTest.latestDialog;
import static com.fennolin.app.TrackerLogTest.latestSheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.DatabaseHelper;
import unnamed.DoseRecord;
import unnamed.HealthClient;
import unnamed.HeartRateEntry;
import unnamed.HeartRateSample;
import unnamed.HeartbeatView;

/** The home screen's heart-rate card: the latest reading in the saved style, its options by long press. */
@RunWith(RobolectricTestRunner.class)
public class HeartRateCardTest {
    static void reading(MainActivity home, int bpm, long time) {
        // Only bpm and time vary between calls. The trailing identifier is built from the time, so
        // separate calls produce distinct samples.
        home.database.insertSample(new HeartRateSample(0L, 1, bpm, "bpm", time, "test", "test", 1, "Test", "test-" + time, "", 0L, 0L, "", 1.0, time));
    }

    static View card(MainActivity home) {
        // Returns null once the card is hidden, which the first test relies on.
        return home.contentLayout.findViewWithTag("heart_rate_card");
    }

    @Test
    public void cardShowsTheLatestReadingAndItsOptionsRestyleAndReplaceIt() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        DatabaseHelper.insertItem(home.database.getWritableDatabase(), "Water", "glass", "", "", 0, 1L);
        long now = System.currentTimeMillis();
        reading(home, 95, now - 60000L);
        reading(home, 72, now - 1000L);
        home.buildDashboard();

        // The 95 reading is a minute older, so the card shows 72.
        TextView text = (TextView) byText(card(home), "72 BPM  \u00b7  LIVE");
        assertEquals(Color.rgb(40, 220, 205), text.getCurrentTextColor());
        assertEquals(72, ((HeartbeatView) ((android.view.ViewGroup) card(home)).getChildAt(0)).bpm);
        // With no position saved, the card is the first child of the content layout.
        assertEquals(0, home.contentLayout.indexOfChild(card(home)));
        float smallSize = text.getTextSize();

        // The clock listener's tick shows a newer reading.
        reading(home, 130, now);
        // Advancing the clock one second lets the card's periodic update run and pick up the 130
        // sample inserted just before.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(byText(card(home), "130 BPM  \u00b7  LIVE") != null);

        // Long press: the options list; Size › Extra large.
        assertTrue(card(home).performLongClick());
        assertEquals("Size", latestDialog().adapter.getItem(0).toString());
        choose(0);
        choose(3);
        // The chosen size is saved in the hr_style preferences. The rebuilt card then uses a
        // larger text size than the default captured earlier.
        assertEquals("N", home.getSharedPreferences("hr_style", 0).getString("size", ""));
        assertTrue(((TextView) byText(card(home), "130 BPM  \u00b7  LIVE")).getTextSize() > smallSize);

        // Position › Bottom (below logs) places it after the log's card.
        card(home).performLongClick();
        choose(1);
        choose(2);
        // Bottom places the card after every other child of the content layout.
        assertEquals(home.contentLayout.getChildCount() - 1, home.contentLayout.indexOfChild(card(home)));

        // 3D heart off: the heart view goes and the text carries the icon; Hidden removes the card.
        card(home).performLongClick();
        choose(5);
        assertTrue(byText(card(home), "\u2665  130 BPM  \u00b7  LIVE") != null);
        card(home).performLongClick();
        choose(1);
        // Under Position, the fourth choice hides the card, so the tag lookup then finds nothing.
        choose(3);
        assertNull(card(home));
    }

    @Test
    public void backFromGoogleFitTheSheetLooksUpTheReadingInHealthConnectAndOffersRetry() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        DatabaseHelper.insertTimer(home.database.getWritableDatabase(), "Pill", "mg", "5", null, 0, 1L);
        home.requestRefresh();
        ((View) byText(home.contentLayout, "Pill").getParent().getParent()).performClick();
        byText(latestSheet(), "Heart rate").performClick();
        View heartSheet = latestSheet();
        byText(heartSheet, "MEASURE WITH GOOGLE FIT").performClick();
        // With no Fit activity known to the package manager, tapping only shows the not-installed
        // message in the same sheet.
        assertNotNull(byText(heartSheet, "Google Fit isn't installed. Manual entry is still available."));

        ComponentName fit = new ComponentName("com.google.android.apps.fitness", "com.google.android.apps.fitness.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(fit);
        // Registering the Fit activity with a MAIN/LAUNCHER filter is what lets the second tap
        // find and start it.
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(fit, launcher);
        byText(heartSheet, "MEASURE WITH GOOGLE FIT").performClick();
        assertEquals(fit, shadowOf(home).getNextStartedActivity().getComponent());
        // Pausing and resuming stands for coming back from Fit. The resumed activity then looks up
        // the reading in Health Connect, which is unavailable here because HealthClient.records is
        // null.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertNotNull(byText(heartSheet, "Health Connect is not available on this device. Manual entry remains available."));
        byText(heartSheet, "RETRY").performClick();
        ShadowLooper.idleMainLooper();
        // Retry repeats the lookup and, with nothing changed, shows the same message.
        assertNotNull(byText(heartSheet, "Health Connect is not available on this device. Manual entry remains available."));
        byText(heartSheet, "ENTER MANUALLY").performClick();
        assertNotNull(byText(heartSheet, "Enter the reading manually below."));
    }

    /** The next-log sheet's Heart rate lists the band's latest reading; tapped, it is logged as the device's reading at its time. */
    @Test
    public void aWearableReadingTappedInTheHeartRateSheetIsLoggedAsTheDevicesReading() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        long itemId = DatabaseHelper.insertItem(home.database.getWritableDatabase(), "Water", "glass", "1", "", 0, 1L);
        long time = System.currentTimeMillis() - 60000L;
        reading(home, 72, time);
        home.buildDashboard();
        ((View) byText(home.contentLayout, "Water").getParent().getParent()).performClick();
        View sheet = TrackerLogTest.latestSheet();
        byText(sheet, "Heart rate").performClick();
        // The row label is built with MainActivity.timeAgo so it matches the sheet's text for the
        // same time.
        byText(TrackerLogTest.latestSheet(), "\u2665  72 bpm \u00b7 " + MainActivity.timeAgo(time)).performClick();
        assertNotNull(byText(sheet, "72 bpm"));
        byText(sheet, "SAVE").performClick();
        ShadowLooper.idleMainLooper();
        DoseRecord vital = home.database.findVital("EVENT", home.database.eventsFor(itemId).get(0).id);
        assertEquals(Integer.valueOf(72), vital.firstReading);
        assertEquals("CONNECTED_DEVICE", vital.source);
        // The vital keeps the reading's own time, a minute before the save, not the save time.
        assertEquals(time, vital.timeMillis);
    }

    /** With Health Connect holding a wearable app's reading, the heart-rate sheet lists it; tapped, it is logged as Health Connect's reading at its time. */
    @Test
    public void aHealthConnectReadingTappedInTheHeartRateSheetIsLoggedAsHealthConnects() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        long itemId = DatabaseHelper.insertItem(home.database.getWritableDatabase(), "Water", "glass", "1", "", 0, 1L);
        long time = System.currentTimeMillis() - 120000L;
        // Both entries come from the same package. The sheet must list the newer one, 68 bpm,
        // which is an hour after the 64 reading.
        HealthClient.records = new ArrayList<>(Arrays.asList(new HeartRateEntry(64, time - 3600000L, "com.xiaomi.wearable"),
                new HeartRateEntry(68, time, "com.xiaomi.wearable")));
        home.buildDashboard();
        ((View) byText(home.contentLayout, "Water").getParent().getParent()).performClick();
        View sheet = TrackerLogTest.latestSheet();
        byText(sheet, "Heart rate").performClick();
        View heartSheet = TrackerLogTest.latestSheet();
        assertNull(byText(heartSheet, "No wearable reading yet."));
        // Health Connect rows end with the source package name, unlike the stored-sample row in
        // the previous test.
        byText(heartSheet, "\u2665  68 bpm \u00b7 " + MainActivity.timeAgo(time) + " \u00b7 com.xiaomi.wearable").performClick();
        assertNotNull(byText(sheet, "68 bpm"));
        byText(sheet, "SAVE").performClick();
        ShadowLooper.idleMainLooper();
        DoseRecord vital = home.database.findVital("EVENT", home.database.eventsFor(itemId).get(0).id);
        assertEquals(Integer.valueOf(68), vital.firstReading);
        assertEquals("HEALTH_CONNECT", vital.source);
        assertEquals(time, vital.timeMillis);
    }

    /** Health Connect goes back to not installed, as this host has it. */
    @After
    public void uninstallHealthConnect() {
        // records is static, so without this reset a later test would see these entries.
        HealthClient.records = null;
    }
}
