/*
 * Drives the home screen through Settings helpers to set the Always-On Display layout and density,
 * checks their stored values and a save round trip, then opens the AOD (screen state 13) and
 * checks its padding, grid row, refresh-mode subtitle, tick rebuild and the exit back to state 1.
 * A second test taps an AOD card and its cover image and checks that each tap logs an event.
 */
package com.fennolin.app;

import static com.fennolin.app.SettingsAppearanceTest.choose;
import static com.fennolin.app.SettingsAppearanceTest.openRow;
import static com.fennolin.app.SettingsAppearanceTest.tap;
import static com.fennolin.app.TrackerLogTest.byText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AodConfig;
import unnamed.DatabaseHelper;

/** Settings › Always-On Display: the layout and density rows reach the AOD, which shows, cycles its badge and is left. */
@RunWith(RobolectricTestRunner.class)
public class AodTest {
    @Test
    public void layoutAndDensityShapeTheAodWhichCyclesItsBadgeAndExits() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two logs are needed so the grid layout can be seen putting them on one row.
        DatabaseHelper.insertItem(home.database.getWritableDatabase(), "Water", "glass", "", "", 0, 1L);
        DatabaseHelper.insertItem(home.database.getWritableDatabase(), "Tea", "cup", "", "", 0, 1L);

        openRow(home, "Always-On Display", "AOD layout");
        choose(2);
        assertEquals("grid", home.prefs.prefs.getString("aod_layout", ""));
        openRow(home, "Always-On Display", "AOD density");
        choose(2);
        // The one density choice sets two fields, so both are asserted.
        AodConfig config = home.prefs.loadAodConfig();
        assertEquals(3, config.interval);
        assertEquals(3, config.density);
        // Saved back by the customize screen, the choice stays what the Settings rows show.
        home.prefs.saveAodConfig(config);
        openRow(home, "Always-On Display", "AOD layout");
        // The layout dialog's checked row is still 2 after the round trip, so the customize
        // screen's encoding and the Settings rows agree.
        assertEquals(2, TrackerLogTest.latestDialog().checkedItem);
        TrackerLogTest.latestDialog().negativeButton.performClick();

        tap(home.contentLayout, "Show Always-On Display");
        assertEquals(13, home.screenState);
        // Idled so that any work posted after entering the AOD has run before the padding is
        // measured.
        ShadowLooper.idleMainLooper();
        // Clear of the system bars by the AOD's rule; the clock and battery row around the cutout.
        assertEquals(home.dp(36), home.contentLayout.getPaddingBottom());
        View clockRow = home.contentLayout.getChildAt(0);
        assertTrue(clockRow.getMinimumHeight() >= home.dp(44));
        View water = byText(home.contentLayout, "Water");
        // Grid: both logs share one row.
        ViewGroup row = (ViewGroup) water.getParent().getParent();
        assertEquals(2, row.getChildCount());
        assertNotNull(byText(row, "Tea"));
        // The subtitle shows the refresh mode; a tap switches it from 60 Hz to the battery saver
        // mode and stores battery.
        assertEquals("60 Hz", home.subtitleView.getText().toString());
        home.subtitleView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("battery", home.prefs.prefs.getString("aod_refresh_mode", ""));
        assertEquals("Battery saver", home.subtitleView.getText().toString());
        // The clock listener's tick rebuilds the AOD.
        View before = home.rootFrame;
        // One second of looper time delivers a clock tick; a different rootFrame proves the whole
        // tree was rebuilt, while the state and the subtitle are kept.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(13, home.screenState);
        assertNotSame(before, home.rootFrame);
        assertEquals("Battery saver", home.subtitleView.getText().toString());

        // Leaving the AOD must undo its changes to the padding and to the Settings button's
        // visibility; Settings is searched for in the window's decor view, not in contentLayout.
        tap(home.contentLayout, "Exit");
        assertEquals(1, home.screenState);
        assertEquals(home.dp(148), home.contentLayout.getPaddingBottom());
        assertNull(byText(home.contentLayout, "Exit"));
        assertEquals(View.VISIBLE, byText(home.getWindow().getDecorView(), "Settings").getVisibility());

        openRow(home, "Always-On Display", "Customize Always-On Display");
        // The row starts AodCustomizeActivity by intent; building that activity from the same
        // intent shows that its card layout row reads Grid, matching the setting.
        Intent started = shadowOf(home).getNextStartedActivity();
        AodCustomizeActivity customize = Robolectric.buildActivity(AodCustomizeActivity.class, started).setup().get();
        assertNotNull(byText(customize.scrollView, "Card layout\nGrid  \u00b7  Auto, list, or responsive grid"));
    }

    /** On the AOD a tap on a log's card, or on its image, logs it now with its amount. */
    @Test
    public void aTapOnAnAodCardOrItsImageLogsIt() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A 40×30 PNG written to the cache and imported through PhotoStore gives the log a cover,
        // so its card has an image child.
        java.io.File png = new java.io.File(home.getCacheDir(), "water.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        String cover = PhotoStore.importPhoto(home, android.net.Uri.fromFile(png));
        // Amount 1 and unit glass are the values each tap must log.
        long water = DatabaseHelper.insertItem(home.database.getWritableDatabase(), "Water", "glass", "1", cover, 0, 1L);
        openRow(home, "Always-On Display", "Show Always-On Display");
        assertEquals(13, home.screenState);
        ViewGroup card = (ViewGroup) byText(home.contentLayout, "Water").getParent();
        // A tap logs at once and leaves the AOD open.
        card.performClick();
        assertEquals(13, home.screenState);
        assertEquals(1, home.database.eventsFor(water).size());
        assertEquals("1", home.database.eventsFor(water).get(0).amount);
        // The card is looked up again from the current content before its image is tapped.
        card = (ViewGroup) byText(home.contentLayout, "Water").getParent();
        assertTrue(card.getChildAt(0) instanceof android.widget.ImageView);
        card.getChildAt(0).performClick();
        assertEquals(2, home.database.eventsFor(water).size());
        // The second event also carries the log's unit, not just its amount.
        assertEquals("glass", home.database.eventsFor(water).get(0).unit);
    }
}
