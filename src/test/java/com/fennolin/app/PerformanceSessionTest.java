/*
 * Walks one sprint session through PerformanceActivity, reached from a log's screen on the home
 * screen. The session moves through steps the screen names: Baseline, Armed and Recovery. List
 * rows show sport, distance and step, so finding a row by its text proves the session's state was
 * stored.
 */
package com.fennolin.app;

import static com.fennolin.app.TrackerLogTest.byText;
import static com.fennolin.app.TrackerLogTest.latestDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.DatabaseHelper;

/** A sprint session opened from a log: baseline, back to the list and in again, ready, start, stop, recovery ratings, saved, listed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class PerformanceSessionTest {
    @Test
    public void aSprintGoesFromBaselineToCompletedAndIsListed() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        DatabaseHelper.insertItem(home.database.getWritableDatabase(), "Run", "", "", "", 0, System.currentTimeMillis());
        home.requestRefresh();
        byText(home.contentLayout, "Run").performClick();
        byText(home.contentLayout, "Performance").performClick();
        PerformanceActivity perf = Robolectric.buildActivity(PerformanceActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View screen = perf.contentLayout;

        byText(screen, "SPRINT").performClick();
        // The distance field is found by its position, child 3 of the content layout, so
        // reordering that layout breaks this lookup.
        EditText distance = (EditText) perf.contentLayout.getChildAt(3);
        // A non-numeric distance is refused with a field error, and the step does not advance.
        distance.setText("fast");
        byText(screen, "CONTINUE TO BASELINE").performClick();
        assertEquals("Enter a valid distance.", distance.getError().toString());
        distance.setText("100");
        byText(screen, "CONTINUE TO BASELINE").performClick();
        assertNotNull(byText(screen, "Step: Baseline"));
        // Back to the sessions list and into the open session again.
        byText(screen, "BACK TO SESSIONS").performClick();
        // The row shows the stored distance and the baseline step, so leaving and coming back
        // reopens the same session.
        byText(screen, "Sprint \u00b7 100 m \u00b7 baseline").performClick();
        byText(screen, "READY").performClick();
        assertNotNull(byText(screen, "Step: Armed"));
        byText(screen, "START").performClick();
        byText(screen, "STOP").performClick();
        assertNotNull(byText(screen, "Step: Recovery"));

        List<View> bars = new ArrayList<>();
        TrackerLogTest.collect(screen, SeekBar.class, bars);
        ((SeekBar) bars.get(0)).setProgress(3);
        assertNotNull(byText(screen, "Stress \u00b7 3 / 5"));
        byText(screen, "SAVE SESSION").performClick();
        assertNotNull(byText(screen, "Session saved."));

        byText(screen, "NEW SESSION").performClick();
        // Once a new session is started, the saved one is listed as completed.
        byText(screen, "Sprint \u00b7 100 m \u00b7 completed").performClick();
        byText(screen, "DELETE SESSION").performClick();
        latestDialog().positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(byText(screen, "SPRINT"));
        // Deleting after confirmation returns to the sport choice and removes the row from the
        // list.
        assertNull(byText(screen, "Sprint \u00b7 100 m \u00b7 completed"));
    }
}
