/*
 * Checks that switching a log's type through its Options sheet changes both the stored mode and
 * the log's screen. A helper opens Options, taps Log type and picks a list row by index. The test
 * confirms that the fast controls appear only in fasting mode, and that starting and ending a fast
 * flips the database's active-fast state.
 */
package com.fennolin.app;

import static com.fennolin.app.TrackerLogTest.byText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AlertDialogController;
import unnamed.DatabaseHelper;
import unnamed.SheetDialog;

/** A log's Options sheet sets its Log type; a fasting log's screen starts and ends the fast. */
@RunWith(RobolectricTestRunner.class)
public class FastingTest {
    static void chooseLogType(MainActivity home, int index) {
        byText(home.contentLayout, "Options").performClick();
        // Idling the main looper before reading the latest dialog lets pending UI work from the
        // Options click settle.
        ShadowLooper.idleMainLooper();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof SheetDialog);
        byText(sheet.getWindow().getDecorView(), "Log type").performClick();
        AlertDialogController types = TrackerLogTest.latestDialog();
        // The same index is passed as both position and id. The row is taken from the list's
        // laid-out children, so the index must be a row that is currently laid out.
        types.listView.performItemClick(types.listView.getChildAt(index), index, index);
        ShadowLooper.idleMainLooper();
        // Picking a type must also dismiss the Options sheet.
        assertFalse(sheet.isShowing());
    }

    @Test
    public void aFastingLogStartsAndEndsItsFastFromItsScreen() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        long itemId = DatabaseHelper.insertItem(home.database.getWritableDatabase(), "Fast", "", "", "", 0, System.currentTimeMillis());
        home.requestRefresh();
        byText(home.contentLayout, "Fast").performClick();
        // A new item shows no fast controls before any type is chosen.
        assertNull(byText(home.contentLayout, "Start fast"));

        // The last choice is the standard log: still no fast on the screen.
        chooseLogType(home, 8);
        assertEquals("STANDARD", home.database.getMode(itemId));
        assertNull(byText(home.contentLayout, "Start fast"));
        chooseLogType(home, 2);
        assertEquals("FASTING", home.database.getMode(itemId));

        byText(home.contentLayout, "Start fast").performClick();
        assertTrue(home.database.hasActiveFast(itemId));
        byText(home.contentLayout, "End fast").performClick();
        assertFalse(home.database.hasActiveFast(itemId));
        assertTrue(byText(home.contentLayout, "Start fast") != null);
    }
}
