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

/** A log's "Add past entry" takes a date, a time and its sheet (SaveEntryTask); the entry then shows under "Last 24 h". */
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
        View sheet = TrackerLogTest.latestSheet();
        TrackerLogTest.type(sheet, "Amount", "2");
        byText(sheet, "SAVE").performClick();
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
        DatabaseHelper.insertItem(home.database.getWritableDatabase(), "Walk", "km", "", "", 0, System.currentTimeMillis());
        home.requestRefresh();
        Calendar at = Calendar.getInstance();
        at.add(Calendar.HOUR_OF_DAY, -3);
        addPastEntry(home, "Walk", at);

        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        List<String> rows = last24Hours(home);
        assertEquals(1, rows.size());
        assertEquals("Walk 2 \u00b7 " + MainActivity.formatTime(at.getTimeInMillis()), rows.get(0));
        assertEquals("km", home.database.eventsFor(1).get(0).unit);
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
