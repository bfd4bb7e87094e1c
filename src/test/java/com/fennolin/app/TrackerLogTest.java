package com.fennolin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AlertDialogController;
import unnamed.AppDialog;
import unnamed.EventRecord;

/** The home screen's "+" creates a log; its LOG button writes an entry; the home list shows the log. */
@RunWith(RobolectricTestRunner.class)
public class TrackerLogTest {
    static AlertDialogController latestDialog() {
        ShadowLooper.idleMainLooper();
        return ((AppDialog) ShadowDialog.getLatestDialog()).controller;
    }

    static void collect(View view, Class<?> type, List<View> out) {
        if (type.isInstance(view)) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, out);
        }
    }

    static View byText(View root, String text) {
        List<View> views = new ArrayList<>();
        collect(root, TextView.class, views);
        for (View v : views) if (text.equals(((TextView) v).getText().toString())) return v;
        return null;
    }

    @Test
    public void plusCreatesALogThatTheHomeListShowsAndLogNowWritesItsEntry() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.actionButton.performClick();
        AlertDialogController dialog = latestDialog();
        ((EditText) dialog.view).setText("Water");
        dialog.positiveButton.performClick();
        ShadowLooper.idleMainLooper();

        long itemId;
        try (Cursor items = home.database.queryTimers()) {
            assertTrue(items.moveToFirst());
            assertEquals("Water", items.getString(1));
            itemId = items.getLong(0);
        }
        View title = byText(home.contentLayout, "Water");
        byText((View) title.getParent().getParent(), "LOG").performClick();
        ShadowLooper.idleMainLooper();

        List<EventRecord> events = home.database.eventsFor(itemId);
        assertEquals(1, events.size());
        View card = (View) byText(home.contentLayout, "Water").getParent();
        assertTrue(byText(card, "Last " + MainActivity.formatTime(events.get(0).timestamp)) != null);
    }
}
