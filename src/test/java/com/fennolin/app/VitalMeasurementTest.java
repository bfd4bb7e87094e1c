/*
 * Covers the fingertip heart-rate measurement and the places that open it. handCamera registers a
 * back camera with flash whose luma pulses at a chosen rate, and understood skips the disclaimer.
 * waitFor polls while idling the main looper, and measureAndUse finishes a started measurement and
 * hands its result back to MainActivity. Each test reaches the measurement from a different place:
 * a log's page, an expanded home card, the home heart-rate card or the vitals form. It then checks
 * where the 72 bpm reading lands. A class-level shadow replaces Color.parseColor for every test
 * here, and the camera registry is emptied after each one.
 */
package com.fennolin.app;

import static com.fennolin.app.TrackerLogTest.byText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.BluetoothDeviceManager;
import unnamed.CameraDescriptor;
import unnamed.CameraProvider;
import unnamed.DatabaseHelper;
import unnamed.DialogActionListener;
import unnamed.ExecutorProvider;
import unnamed.ResultEvent;
import unnamed.TextUpdateRunnable;

/**
 * The camera heart-rate measurement: a log's "Measure heart rate" opens the measurement, the back
 * camera (handed frames of a fingertip pulsing at 72 bpm) feeds the app's own analysis, the reading
 * is used, saved, and shown in the heart-rate history; the vitals form's phone measurement fills
 * the form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VitalMeasurementTest.BlankColor.class)
public class VitalMeasurementTest {
    /** WaveformView's colour literals are blanked to "", which Color.parseColor cannot read: here a blank colour reads as 0. */
    @Implements(Color.class)
    public static class BlankColor {
        /**
         * An empty string gives 0. Otherwise the digits after the first character are read as hex,
         * and a 7-character colour gets full alpha: "#FF0000" becomes 0xFFFF0000, while a
         * 9-character colour keeps the alpha it names.
         */
        @Implementation
        protected static int parseColor(String color) {
            return color.isEmpty() ? 0 : (int) (Long.parseLong(color.substring(1), 16) | (color.length() == 7 ? 0xFF000000L : 0));
        }
    }

    @After
    public void removeCamera() {
        // Clears the static camera list so the next test starts with no camera.
        CameraProvider.present.clear();
    }

    /** A back camera with flash whose frames show a red fingertip brightening and dimming bpm times a minute, 30 frames a second. */
    static void handCamera(double bpm, int seconds) {
        // Each call adds one more camera to the shared registry, so every test calls it once
        // before the measurement opens.
        CameraDescriptor camera = new CameraDescriptor();
        camera.cameraId = "0";
        camera.characteristics.put(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        camera.characteristics.put(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        for (int i = 0; i < seconds * 30; i++) {
            byte[] y = new byte[40 * 30], u = new byte[20 * 15], v = new byte[20 * 15];
            // Luma swings 3 levels about 120. At 72 bpm one beat spans 25 frames, so frame 6 gives
            // 120 + round(3 * sin(2pi * 1.2 * 0.2)) = 123 and frame 19 gives 117.
            java.util.Arrays.fill(y, (byte) (120 + Math.round(3 * Math.sin(2 * Math.PI * bpm / 60 * i / 30.0))));
            // Chroma stays fixed, so brightness alone carries the pulse.
            java.util.Arrays.fill(u, (byte) 100);
            java.util.Arrays.fill(v, (byte) 200);
            // Each frame gets fresh planes, 40 by 30 luma with quarter-size chroma, stamped 1/30 s
            // apart in nanoseconds.
            camera.frames.add(new ResultEvent(i * 33_333_333L, 40, 30, y, u, v));
        }
        CameraProvider.present.add(camera);
    }

    /** The measurement disclaimer was understood before (the fingertip test goes through it). */
    static void understood() {
        // commit() writes synchronously, so the flag is in place before any activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("fennolin_settings", 0).edit().putBoolean("understood", true).commit();
    }

    /**
     * The condition is checked before each 10 ms sleep, so one that is already true returns at
     * once. The main looper is idled each round so work posted from background threads reaches the
     * views.
     */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Caps the wait at 3000 rounds, about 30 seconds plus the idle time.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A condition still false after the cap fails the test here rather than in the caller's
        // later assertions.
        assertTrue(done.getAsBoolean());
    }

    /** Runs the measurement the app started on the handed frames, uses it and hands the result back to the app. */
    static VitalMeasurementActivity measureAndUse(MainActivity main) throws InterruptedException {
        // MainActivity must have started the measurement for a result; if it has not, this is null
        // and the next line throws.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        VitalMeasurementActivity vital = Robolectric.buildActivity(VitalMeasurementActivity.class, started.intent).setup().get();
        waitFor(() -> vital.resultPanel.getVisibility() == View.VISIBLE);
        // Ties the helper to handCamera(72, 31), the frames every caller registers.
        assertEquals("72 bpm", vital.heartRateText.getText().toString());
        // The result panel's first child accepts the reading and sets the activity's result.
        vital.resultPanel.getChildAt(0).performClick();
        // Delivers that result to MainActivity under the original request.
        shadowOf(main).receiveResult(started.intent, shadowOf(vital).getResultCode(), shadowOf(vital).getResultIntent());
        return vital;
    }

    /** While the fingertip is measured the screen shows its state, the signal quality and the running estimate. */
    @Test
    public void aMeasurementUnderWayShowsItsStateSignalAndRunningEstimate() throws Exception {
        FennoLinApp app = (FennoLinApp) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        understood();
        // Registers fewer frames than the other tests; the checks below run while the result panel
        // is still hidden.
        handCamera(72, 12);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DatabaseHelper.insertItem(main.database.getWritableDatabase(), "Run", "", "", "", 0, System.currentTimeMillis());
        // Redraws the home content so the inserted log appears before it is tapped.
        main.requestRefresh();
        byText(main.contentLayout, "Run").performClick();
        byText(main.contentLayout, "Measure heart rate").performClick();
        VitalMeasurementActivity vital = Robolectric.buildActivity(VitalMeasurementActivity.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        // Waits for this exact countdown text, then checks the other fields at that moment.
        waitFor(() -> vital.progressText.getText().toString().equals("19 s left"));
        assertEquals("Measuring", vital.stateText.getText().toString());
        assertEquals("Hold still", vital.hintText.getText().toString());
        // The leading tilde marks a running estimate, unlike the final "72 bpm".
        assertEquals("~72 bpm", vital.heartRateText.getText().toString());
        assertEquals("Good signal", vital.signalText.getText().toString());
        assertEquals(View.GONE, vital.resultPanel.getVisibility());
    }

    @Test
    public void fingertipPulseIsMeasuredSavedAndShownInHistory() throws Exception {
        FennoLinApp app = (FennoLinApp) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // understood() is not called here, so the disclaimer appears.
        handCamera(72, 31);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        long itemId = DatabaseHelper.insertItem(main.database.getWritableDatabase(), "Run", "", "", "", 0, System.currentTimeMillis());
        main.requestRefresh();
        byText(main.contentLayout, "Run").performClick();
        // Drops activities started while opening the log, so the null checks below see only
        // measurement starts.
        shadowOf(main).clearNextStartedActivities();
        // The first tap shows the disclaimer; cancelled, nothing is measured; understood, the next tap measures.
        byText(main.contentLayout, "Measure heart rate").performClick();
        unnamed.AlertDialogController disclaimer = TrackerLogTest.latestDialog();
        assertEquals("Before you measure", disclaimer.title.toString());
        disclaimer.negativeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling the disclaimer starts nothing.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        byText(main.contentLayout, "Measure heart rate").performClick();
        TrackerLogTest.latestDialog().positiveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting the disclaimer still starts nothing; only the third tap measures.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        byText(main.contentLayout, "Measure heart rate").performClick();
        assertEquals("Checking measurement stability", measureAndUse(main).statusText.getText().toString());
        assertEquals("Heart rate 72 ready for the next log", ShadowToast.getTextOfLatestToast());
        // latestHeartRate is asked as of now; the log's own heartRate holds the same value.
        assertEquals(72, (int) main.database.latestHeartRate(System.currentTimeMillis()));
        assertEquals(72, (int) main.database.findItem(itemId).heartRate);

        byText(main.contentLayout, "Run").performClick();
        byText(main.contentLayout, "Heart-rate history").performClick();
        // The history opens with a plain start, not one for a result.
        HeartRateHistoryActivity history = Robolectric.buildActivity(HeartRateHistoryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Index 1 is read below, so the wait needs at least two children.
        waitFor(() -> history.listLayout.getChildCount() > 1);
        assertTrue(((TextView) history.listLayout.getChildAt(1)).getText().toString().startsWith("72 bpm"));
    }

    /** Home's arrow expands a log's card: it measures, opens Connected Logs, sets the timer marker (after one bad entry), and collapses. */
    @Test
    public void anExpandedHomeCardMeasuresOpensConnectedLogsSetsItsMarkerAndCollapses() throws Exception {
        FennoLinApp app = (FennoLinApp) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        understood();
        handCamera(72, 31);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        long itemId = DatabaseHelper.insertItem(main.database.getWritableDatabase(), "Run", "", "", "", 0, System.currentTimeMillis());
        main.requestRefresh();
        // A collapsed card hides the measure action, so byText finds nothing.
        assertNull(byText(main.contentLayout, "Measure heart rate"));
        // The down arrow expands the card.
        byText(main.contentLayout, "\u25be").performClick();
        byText(main.contentLayout, "Measure heart rate").performClick();
        measureAndUse(main);
        assertEquals(72, (int) main.database.findItem(itemId).heartRate);

        byText(main.contentLayout, "Connected Logs").performClick();
        assertEquals("Shared with you", main.subtitleView.getText().toString());
        // Home is searched in the whole window because it lies outside contentLayout.
        byText(main.getWindow().getDecorView(), "Home").performClick();
        byText(main.contentLayout, "Personal timer marker").performClick();
        unnamed.AlertDialogController marker = TrackerLogTest.latestDialog();
        ((EditText) byText((View) marker.view, "Minutes (blank disables)")).setText("half");
        // "half" is not whole minutes, so saving is refused with a toast.
        marker.positiveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Use whole minutes", ShadowToast.getTextOfLatestToast());
        byText(main.contentLayout, "Personal timer marker").performClick();
        marker = TrackerLogTest.latestDialog();
        // The second attempt picks the 30-minute preset instead of typing.
        byText((View) marker.view, "30 min").performClick();
        marker.positiveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Marker saved", ShadowToast.getTextOfLatestToast());
        // The marker is stored in the item's reviewMode as minutes.
        assertEquals(30, main.database.findItem(itemId).reviewMode);

        byText(main.getWindow().getDecorView(), "Home").performClick();
        // The up arrow collapses the card, which removes both the marker line and the measure
        // action.
        byText(main.contentLayout, "\u25b4").performClick();
        assertNull(byText(main.contentLayout, "Personal timer marker \u00b7 30 min"));
        assertNull(byText(main.contentLayout, "Measure heart rate"));
    }

    /** The expanded card's foot collapses it as well. */
    @Test
    public void anExpandedCardsFootCollapsesIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        long itemId = DatabaseHelper.insertItem(main.database.getWritableDatabase(), "Run", "", "", "", 0, System.currentTimeMillis());
        main.requestRefresh();
        byText(main.contentLayout, "\u25be").performClick();
        assertNotNull(byText(main.contentLayout, "Measure heart rate"));
        byText(main.contentLayout, "Collapse \u25b4").performClick();
        assertNull(byText(main.contentLayout, "Measure heart rate"));
        assertNotNull(byText(main.contentLayout, "\u25be"));
        // Collapsing also removes the item's id from expandedTimerIds.
        assertFalse(main.expandedTimerIds.contains(itemId));
    }

    /** The home heart-rate card measures for the Primary Log: Breathing (cancelled here) or Measure, whose heart rate waits for that log's next entry. */
    @Test
    public void theHeartRateCardMeasuresForThePrimaryLog() throws Exception {
        FennoLinApp app = (FennoLinApp) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        understood();
        handCamera(72, 31);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        long itemId = DatabaseHelper.insertItem(main.database.getWritableDatabase(), "Run", "", "", "", 0, System.currentTimeMillis());
        main.requestRefresh();
        byText(main.contentLayout, "Run").performClick();
        // Making Run the Primary Log decides which log the home card measures for.
        byText(main.contentLayout, "\u2605  Make Primary").performClick();
        byText(main.getWindow().getDecorView(), "Home").performClick();
        // Clears earlier starts so the next read returns the Breathing request.
        shadowOf(main).clearNextStartedActivities();
        byText(main.contentLayout, "Breathing").performClick();
        ShadowActivity.IntentForResult breathing = shadowOf(main).getNextStartedActivityForResult();
        // The default of true means a missing extra would fail the check; Breathing must send
        // false.
        assertFalse(breathing.intent.getBooleanExtra("heart_rate", true));
        // A cancelled breathing result leaves secondaryValue null.
        shadowOf(main).receiveResult(breathing.intent, android.app.Activity.RESULT_CANCELED, null);
        assertNull(main.database.findItem(itemId).secondaryValue);

        // Measure on the same card starts the heart-rate measurement that measureAndUse finishes.
        byText(main.contentLayout, "Measure").performClick();
        measureAndUse(main);
        assertEquals("Heart rate 72 ready for the next log", ShadowToast.getTextOfLatestToast());
        assertEquals(72, (int) main.database.findItem(itemId).heartRate);
    }

    @Test
    public void theVitalsFormsPhoneMeasurementFillsTheFormAndRunsItsUpdate() throws Exception {
        FennoLinApp app = (FennoLinApp) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        understood();
        handCamera(72, 31);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditText heart = new EditText(main), breathing = new EditText(main), input = new EditText(main);
        // The first two fields are the heart and breathing inputs; the five others are not
        // checked.
        BluetoothDeviceManager form = new BluetoothDeviceManager(0L, heart, breathing, new EditText(main), new EditText(main), new EditText(main), new EditText(main), new EditText(main));
        // The summary's target is the TextView whose text is checked at the end.
        ExecutorProvider summary = new ExecutorProvider(main, null);
        summary.target = new TextView(main);
        // The click starts the measurement that measureAndUse then picks up; input is filled with
        // the same reading.
        new DialogActionListener(main, form, new TextUpdateRunnable((byte) 0, summary, form, main, "No vitals"), input, (byte) 2).onClick(null);
        measureAndUse(main);
        assertEquals("72", heart.getText().toString());
        assertEquals("72", input.getText().toString());
        // The form records the camera as the reading's source in scanCallback.
        assertEquals("FENNOLIN_CAMERA", form.scanCallback);
        assertEquals("72 bpm", ((TextView) summary.target).getText().toString());
        // No confirmation dialog is left open afterwards.
        assertNull(main.confirmDialog);
    }
}
