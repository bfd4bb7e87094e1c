package com.fennolin.app;

import static com.fennolin.app.TrackerLogTest.byText;
import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.DatabaseHelper;

/**
 * A log's "Add past entry" takes a date and a time; the entry then shows under "Last 24 h", whose
 * rows open their log, and Back returns.
 */
@RunWith(RobolectricTestRunner.class)
public class EventHistoryTest {
    static void addPastEntry(MainActivity home, String log, Calendar at) {
        byText(home.contentLayout, log).performClick();
        byText(home.contentLayout, "Add past entry").performClick();
        ShadowLooper.idleMainLooper();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        byText(home.getWindow().getDecorView(), "Home").performClick();
    }

    static List<String> last24Hours(MainActivity home) {
        byText(home.getWindow().getDecorView(), "Last 24 h").performClick();
        List<View> views = new ArrayList<>();
        TrackerLogTest.collect(home.contentLayout, TextView.class, views);
        List<String> rows = new ArrayList<>();
        for (View v : views) rows.add(((TextView) v).getText().toString());
        return rows;
    }

    @Test
    public void aPastEntryAtItsPickedTimeShowsInLast24Hours() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        DatabaseHelper.insertItem(home.database.getWritableDatabase(), "Walk", "", "", "", 0, System.currentTimeMillis());
        home.requestRefresh();
        Calendar at = Calendar.getInstance();
        at.add(Calendar.HOUR_OF_DAY, -3);
        addPastEntry(home, "Walk", at);

        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        List<String> rows = last24Hours(home);
        assertEquals(1, rows.size());
        assertEquals("Walk \u00b7 " + MainActivity.formatTime(at.getTimeInMillis()), rows.get(0));
    }

    @Test
    public void aLast24HoursRowOpensItsLogAndBackReturnsToTheListItCameFrom() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        long walk = DatabaseHelper.insertItem(home.database.getWritableDatabase(), "Walk", "", "", "", 0, System.currentTimeMillis());
        long logged = System.currentTimeMillis() - 60_000L;
        home.database.insertEvent(walk, logged, "", "", "", null, null, logged, "", true);
        home.requestRefresh();
        assertEquals(View.GONE, home.backButton.getVisibility());

        last24Hours(home);
        byText(home.contentLayout, "Walk \u00b7 " + MainActivity.formatTime(logged)).performClick();
        assertEquals(2, home.screenState);
        assertEquals("Walk", home.subtitleView.getText().toString());
        home.backButton.performClick();
        assertEquals(3, home.screenState);
        assertEquals(View.GONE, home.backButton.getVisibility());

        byText(home.getWindow().getDecorView(), "Home").performClick();
        byText(home.contentLayout, "Walk").performClick();
        // Redrawing the log's screen keeps where Back goes.
        home.requestRefresh();
        home.backButton.performClick();
        assertEquals(1, home.screenState);
    }

    @Test
    public void futureTimesAreRefusedAndOlderEntriesStayOutOfLast24Hours() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        DatabaseHelper.insertItem(home.database.getWritableDatabase(), "Walk", "", "", "", 0, System.currentTimeMillis());
        home.requestRefresh();
        Calendar at = Calendar.getInstance();
        at.add(Calendar.HOUR_OF_DAY, 2);
        addPastEntry(home, "Walk", at);
        assertEquals("Pick a past date and time.", ShadowToast.getTextOfLatestToast());
        at.add(Calendar.HOUR_OF_DAY, -30);
        addPastEntry(home, "Walk", at);

        assertEquals(1, home.database.eventsFor(1).size());
        assertEquals(Collections.singletonList("Nothing logged in the last 24 hours."), last24Hours(home));
    }
}
