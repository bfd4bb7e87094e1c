/*
 * Walks Settings pages from the home screen and checks that each choice lands in the preferences
 * and on the screens that read them. openRow goes to Settings, then the page, then the row, by
 * tapping text. choose clicks a row in the latest list dialog. Several tests build a new
 * MainActivity after choosing, which shows the stored value is read again on start and not only
 * applied to the live screen.
 */
package com.fennolin.app;

import static com.fennolin.app.TrackerLogTest.collect;
import static com.fennolin.app.TrackerLogTest.latestDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AlertDialogController;
import unnamed.DatabaseHelper;

/** Settings › Appearance: each row's choice is saved and shows on the screens that read it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAppearanceTest {
    /** Taps the last view showing the text (a page's row comes after its header). */
    static void tap(View root, String text) {
        // Collects every TextView under the root and keeps the last one whose text matches
        // exactly. With no match, found stays null and performClick throws, failing the calling
        // test.
        List<View> views = new ArrayList<>();
        collect(root, TextView.class, views);
        View found = null;
        for (View v : views) if (text.equals(((TextView) v).getText().toString())) found = v;
        found.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** From the home screen: Settings, the page, then the row. */
    static void openRow(MainActivity home, String page, String row) {
        tap(home.getWindow().getDecorView(), "Settings");
        tap(home.contentLayout, page);
        tap(home.contentLayout, row);
    }

    static void choose(int row) {
        AlertDialogController dialog = latestDialog();
        // The row index is passed as the view's position and as its id. getChildAt needs that row
        // to be laid out already.
        dialog.listView.performItemClick(dialog.listView.getChildAt(row), row, row);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void backLeavesAPageForTheSettingsList() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        openRow(home, "About", "Back");
        // After Back, the screen state is 6 and the subcategory returns to 0. Picking another page
        // from the list then sets it to 5.
        assertEquals(6, home.screenState);
        assertEquals(0, home.settingsSubcategory);
        tap(home.contentLayout, "Data & privacy");
        assertEquals(5, home.settingsSubcategory);
    }

    @Test
    public void accentRowsGiveTheirEightColours() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        HashSet<Integer> accents = new HashSet<>();
        // Each of the eight rows is saved under "accent" as its index and yields its own colour,
        // so the set ends with eight entries.
        for (int row = 0; row < 8; row++) {
            openRow(controller.get(), "Appearance", "App accent");
            choose(row);
            assertEquals(row, controller.get().prefs.prefs.getInt("accent", -1));
            accents.add(controller.get().accentColor);
        }
        assertEquals(8, accents.size());
        // Teal is a blue-green, not brick red.
        openRow(controller.get(), "Appearance", "App accent");
        choose(2);
        int teal = controller.get().accentColor;
        assertTrue(Color.blue(teal) > Color.red(teal) && Color.green(teal) > Color.red(teal));
    }

    /** Haptic feedback: each tapped style is saved and felt at once (Subtle a light tick, Off nothing); Done returns to the page. */
    @Test
    public void hapticStylesAreFeltAsTheyAreChosenAndDoneReturnsToThePage() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        openRow(home, "Appearance", "Haptic feedback");
        // The dialog opens with row 2 checked.
        assertEquals(2, latestDialog().checkedItem);
        choose(1);
        assertEquals(1, home.prefs.prefs.getInt("haptic_style", -1));
        assertEquals(HapticFeedbackConstants.CLOCK_TICK, shadowOf(home.rootFrame).lastHapticFeedbackPerformed());
        choose(2);
        assertEquals(5, shadowOf(home.rootFrame).lastHapticFeedbackPerformed());
        choose(0);
        assertEquals(0, home.prefs.prefs.getInt("haptic_style", -1));
        // The last feedback is still the one row 2 played, so Off performs nothing new, yet it is
        // saved as 0.
        assertEquals(5, shadowOf(home.rootFrame).lastHapticFeedbackPerformed());
        latestDialog().positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(latestDialog().dialog.isShowing());
        assertEquals(6, home.screenState);
        View back = TrackerLogTest.byText(home.contentLayout, "Back");
        back.performClick();
        // With haptics off, the Back tap performs no feedback, which the shadow reports as -1.
        assertEquals(-1, shadowOf(back).lastHapticFeedbackPerformed());
    }

    @Test
    public void largeDensityGivesRoomierCards() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        DatabaseHelper.insertItem(home.database.getWritableDatabase(), "Water", "glass", "", "", 0, 1L);
        home.buildDashboard();
        TextView comfortable = (TextView) TrackerLogTest.byText(home.contentLayout, "Water");
        float comfortableSize = comfortable.getTextSize();
        // The title's grandparent is the card whose top padding is compared after the density
        // change.
        int comfortablePadding = ((View) comfortable.getParent().getParent()).getPaddingTop();

        openRow(home, "Appearance", "Card density");
        assertEquals(1, latestDialog().checkedItem);
        // The default is row 1. Row 2 is saved as 2 and takes effect once Home rebuilds the
        // dashboard.
        choose(2);
        assertEquals(2, home.prefs.prefs.getInt("card_density", -1));
        tap(home.getWindow().getDecorView(), "Home");
        TextView large = (TextView) TrackerLogTest.byText(home.contentLayout, "Water");
        assertTrue(large.getTextSize() > comfortableSize);
        assertTrue(((View) large.getParent().getParent()).getPaddingTop() > comfortablePadding);
    }

    @Test
    public void darkIsReappliedOnStartAndOledBlackMakesItBlack() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        openRow(controller.get(), "Appearance", "Appearance");
        choose(1);
        MainActivity dark = controller.get();
        assertEquals(Configuration.UI_MODE_NIGHT_YES, dark.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        int darkCard = dark.cardColor;
        // The dark card colour differs from pure black, so the OLED check later can tell the two
        // apart.
        assertNotEquals(Color.BLACK, darkCard);

        // A fresh start (a new process would start in the system's light mode) shows dark again.
        Configuration light = new Configuration(dark.getResources().getConfiguration());
        // Clears only the night bits and sets them to NO, leaving the rest of the configuration as
        // it was.
        light.uiMode = (light.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | Configuration.UI_MODE_NIGHT_NO;
        dark.getResources().updateConfiguration(light, dark.getResources().getDisplayMetrics());
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The same card colour after a start in light mode shows the saved dark choice is
        // reapplied on start.
        assertEquals(darkCard, restarted.cardColor);

        openRow(restarted, "Appearance", "OLED black");
        choose(1);
        assertTrue(restarted.prefs.prefs.getBoolean("oled_black", false));
        MainActivity oled = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Color.BLACK, ((ColorDrawable) oled.rootFrame.getBackground()).getColor());
    }

    @Test
    public void keepScreenAwakeIsOnByDefaultAndTurningItOffClearsTheFlag() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The keep-awake flag is already set before any choice has been made.
        assertTrue((home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        openRow(home, "Appearance", "Keep screen awake");
        latestDialog().positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        // The value is read with a default of true, so false proves confirming the dialog wrote
        // it.
        assertFalse(home.prefs.prefs.getBoolean("keep_screen_awake", true));
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, next.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void homeScreenLookSwitchesTheLauncherIcon() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        openRow(home, "Appearance", "Home screen look");
        View title = TrackerLogTest.byText(latestDialog().view, "Aura Glass");
        ((View) title.getParent().getParent()).performClick();
        ShadowLooper.idleMainLooper();

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(home.getPackageName());
        List<ResolveInfo> launchers = home.getPackageManager().queryIntentActivities(launch, 0);
        // After the switch, exactly one launcher component resolves, named .AuraLauncher, with the
        // aura icon resource.
        assertEquals(1, launchers.size());
        assertEquals(home.getPackageName() + ".AuraLauncher", launchers.get(0).activityInfo.name);
        assertEquals(R.drawable.app_icon_aura, launchers.get(0).activityInfo.getIconResource());
    }
}
