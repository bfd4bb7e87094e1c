/*
 * Drives the camera breathing measurement end to end under Robolectric. A static helper registers
 * a front camera with synthetic frames and gives each frame a faked face box that moves on a sine
 * wave. It then launches MainActivity with an NFC automation intent, and MainActivity starts
 * VitalMeasurementActivity for a result. The camera, face and audio registries are static and
 * shared between tests, so they are emptied after each test. One test plays a louder-and-softer
 * audio source in real time while frame analysis is held back; the other lets the face set the
 * rate and saves it through MainActivity's result handling.
 */
package com.fennolin.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;

import unnamed.CameraDescriptor;
import unnamed.CameraProvider;
import unnamed.DatabaseHelper;
import unnamed.DetectedBox;
import unnamed.FaceDetector;
import unnamed.ResultEvent;

/**
 * The camera breathing measurement: an NFC measure action (not heart) opens it on the front camera,
 * whose handed frames show a face rising and falling 15 times a minute; the app tracks the face,
 * shows 15 breaths/min and saves it as the log's next respiratory rate; with the microphone allowed,
 * the breathing heard is measured.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VitalMeasurementTest.BlankColor.class)
public class VitalBreathingTest {
    /**
     * Runs after every test so the frames, face answers and audio source registered here cannot
     * leak into the next test that uses these static registries.
     */
    @After
    public void removeCamera() {
        CameraProvider.present.clear();
        FaceDetector.handed.clear();
        ShadowAudioRecord.clearSource();
    }

    /** The front camera's frames show a face rising and falling perMinute times a minute; an NFC measure action starts measuring breathing. */
    static MainActivity measureBreathing(long itemId, int perMinute) {
        FennoLinApp app = (FennoLinApp) RuntimeEnvironment.getApplication();
        CameraDescriptor camera = new CameraDescriptor();
        camera.cameraId = "1";
        camera.characteristics.put(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        // Both chroma planes are a quarter of the 160 by 120 luma plane and share one array. Every
        // frame reuses the same zeroed buffers, so only the faked face boxes change from frame to
        // frame.
        byte[] y = new byte[160 * 120], uv = new byte[80 * 60];
        // 31 seconds at 30 frames a second gives 930 frames, stamped 33,333,333 ns apart.
        for (int i = 0; i < 31 * 30; i++) {
            ResultEvent frame = new ResultEvent(i * 33_333_333L, 160, 120, y, uv, uv);
            // The box top swings 6 pixels about 20. For perMinute 15 one breath spans 120 frames,
            // so frame 30 gives 20 + round(6 * sin(pi/2)) = 26 and frame 90 gives 14.
            int top = 20 + (int) Math.round(6 * Math.sin(2 * Math.PI * perMinute / 60 * i / 30.0));
            // Each frame object is the key to its own detection: a 40 by 40 box from x 60 to 100.
            FaceDetector.handed.put(frame, Collections.singletonList(new DetectedBox(new Rect(60, top, 100, top + 40))));
            camera.frames.add(frame);
        }
        CameraProvider.present.add(camera);
        // Marks the disclaimer as understood so the automation goes straight to measuring.
        VitalMeasurementTest.understood();
        // nfc_measure_heart false asks for breathing rather than heart rate, and nfc_measure_item
        // names the log the result belongs to.
        Intent tap = new Intent("com.fennolin.app.NFC_AUTOMATION").setPackage(app.getPackageName())
                .putExtra("nfc_measure_item", itemId).putExtra("nfc_measure_heart", false);
        // setup() takes the activity through its lifecycle, where the intent is handled; callers
        // then read the measurement it started for a result.
        return Robolectric.buildActivity(MainActivity.class, tap).setup().get();
    }

    /** With the microphone allowed, the breathing heard over the window (15 a minute, louder and softer) is measured, not the face (12). */
    @Test
    public void withTheMicrophoneTheBreathingHeardIsMeasured() throws Exception {
        FennoLinApp app = (FennoLinApp) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                // A read of 3200 samples at 16 kHz takes 200 ms.
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    return 0;
                }
                // The level swings between 200 and 1800 with a 4-second period, 15 cycles a
                // minute. It follows wall-clock time, so it keeps pace with the real-time sleeps.
                double level = 1000 * (1 + 0.8 * Math.sin(2 * Math.PI * 15 / 60 * (System.currentTimeMillis() / 1000.0)));
                for (int i = 0; i < sizeInShorts; i++) {
                    // Alternating signs make each read a square wave whose amplitude follows the
                    // level.
                    audioData[offsetInShorts + i] = (short) (i % 2 == 0 ? level : -level);
                }
                // Returning the full size reports every requested sample as filled.
                return sizeInShorts;
            }
        });
        // The item is written and the helper closed before the activity opens its own database.
        DatabaseHelper db = new DatabaseHelper(app, 0);
        long itemId = DatabaseHelper.insertItem(db.getWritableDatabase(), "Run", "", "", "", 0, System.currentTimeMillis());
        db.close();
        // The face moves 12 times a minute, so a reading of 15 can only come from the audio.
        MainActivity main = measureBreathing(itemId, 12);
        // Only create() runs here, so the analysis executor can be blocked before the lifecycle
        // goes on through start and resume.
        ActivityController<VitalMeasurementActivity> controller = Robolectric.buildActivity(VitalMeasurementActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).create();
        VitalMeasurementActivity vital = controller.get();
        // The camera's frames wait while 31 seconds of breathing are heard, in real time.
        CountDownLatch heard = new CountDownLatch(1);
        vital.analysisExecutor.execute(() -> {
            try {
                heard.await();
            } catch (InterruptedException ignored) {
            }
        });
        controller.start().postCreate(null).resume().visible();
        // A real sleep, so this test takes more than 31 seconds to run.
        Thread.sleep(31_000);
        heard.countDown();
        // waitFor idles the main looper between polls so posted results reach the views.
        VitalMeasurementTest.waitFor(() -> vital.resultPanel.getVisibility() == View.VISIBLE);
        assertEquals("15 breaths/min", vital.heartRateText.getText().toString());
    }

    @Test
    public void faceBreathingIsMeasuredShownAndSaved() throws Exception {
        FennoLinApp app = (FennoLinApp) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        DatabaseHelper db = new DatabaseHelper(app, 0);
        long itemId = DatabaseHelper.insertItem(db.getWritableDatabase(), "Run", "", "", "", 0, System.currentTimeMillis());
        // Unlike the microphone test, the helper stays open so the saved value can be read at the
        // end.
        MainActivity main = measureBreathing(itemId, 15);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        VitalMeasurementActivity vital = Robolectric.buildActivity(VitalMeasurementActivity.class, started.intent).setup().get();
        VitalMeasurementTest.waitFor(() -> vital.resultPanel.getVisibility() == View.VISIBLE);
        assertEquals("15 breaths/min", vital.heartRateText.getText().toString());
        // The tracked face left the screen's hint at breathing, with a good signal.
        assertEquals("Breathe", vital.hintText.getText().toString());
        assertEquals("Good signal", vital.signalText.getText().toString());

        // The result panel's first child accepts the reading and sets the activity's result.
        vital.resultPanel.getChildAt(0).performClick();
        // Feeds the result back to MainActivity, which writes the rate into the item named by the
        // automation intent.
        shadowOf(main).receiveResult(started.intent, shadowOf(vital).getResultCode(), shadowOf(vital).getResultIntent());
        // The id is bound as a query argument; the column holds the rate waiting for the log's
        // next entry.
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT next_respiratory_rate FROM items WHERE id=?", new String[]{String.valueOf(itemId)})) {
            c.moveToFirst();
            assertEquals(15, c.getInt(0));
        }
        db.close();
    }
}
