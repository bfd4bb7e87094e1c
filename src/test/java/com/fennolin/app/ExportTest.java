/*
 * Drives the export flow end to end on a Robolectric MainActivity. It seeds one item with a
 * visible event and a hidden event, then walks Settings › Data & privacy › Export data. It answers
 * the document-creation request with a Uri whose output stream is captured in memory, then checks
 * the toast and the CSV bytes. The hidden event must not appear in the written CSV.
 */
package com.fennolin.app;

import static com.fennolin.app.TrackerLogTest.byText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.DatabaseHelper;

/** Settings › Data & privacy › Export data asks for a document and writes the visible log entries into it. */
@RunWith(RobolectricTestRunner.class)
public class ExportTest {
    @Test
    public void exportWritesTheLoggedEntriesIntoTheChosenDocument() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        long item = DatabaseHelper.insertItem(home.database.getWritableDatabase(), "Tea, green", "cup", "", "", 0, 1L);
        home.database.insertEvent(item, 1700000000000L, "2", "cup", "with \"honey\"", null, null, 1L, "", false);
        long hidden = home.database.insertEvent(item, 1700000060000L, "1", "cup", "", null, null, 1L, "", false);
        // Only the event at 1700000060000 is hidden, so the expected CSV has a header and a single
        // data row.
        home.database.setHidden(hidden, true);

        View root = home.getWindow().getDecorView();
        byText(root, "Settings").performClick();
        byText(home.contentLayout, "Data & privacy").performClick();
        byText(home.contentLayout, "Export data").performClick();

        ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, asked.intent.getAction());
        assertEquals("fennolin-export.csv", asked.intent.getStringExtra(Intent.EXTRA_TITLE));
        Uri document = Uri.parse("content://documents/document/fennolin-export.csv");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // This is registered before the result is delivered because the export writes while it
        // handles that result, and the toast is checked right after.
        shadowOf(home.getContentResolver()).registerOutputStream(document, written);
        shadowOf(home).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(document));

        assertEquals("Export saved", ShadowToast.getTextOfLatestToast());
        // The log name is quoted because it holds a comma. The note's inner quotes are doubled
        // inside a quoted field. The time is printed as a UTC instant in whole seconds.
        assertEquals("log,time,amount,unit,note\n\"Tea, green\",2023-11-14T22:13:20Z,2,cup,\"with \"\"honey\"\"\"\n",
                written.toString("UTF-8"));
    }
}
