/*
 * Exercises creating, editing and logging trackers through the home screen's sheets and dialogs,
 * and provides the view-finding helpers other tests import. Each helper that reads the latest
 * dialog first idles the main looper, so posted show calls have run. byText and collect then
 * search the view tree, and pickFromPopup and pickItem answer popup menus and list dialogs.
 * receivePhoto answers the latest activity started for result with a small PNG, and waitFor polls
 * while work off the main thread, such as storing a picked photo, finishes. Results are read back
 * from the database, preferences and PhotoStore; eventsFor lists oldest first, as the index
 * assertions rely on.
 */
package com.fennolin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import unnamed.AlertDialogController;
import unnamed.AppDialog;
import unnamed.DatabaseHelper;
import unnamed.EventRecord;
import unnamed.ItemRecord;

/** "+" creates a log with its unit, amount, minimum time and accent; LOG and the next-log sheet add entries. */
@RunWith(RobolectricTestRunner.class)
public class TrackerLogTest {
    /**
     * Idles the main looper so any pending dialog is shown, then returns the controller of the
     * newest dialog. It throws if that dialog is not an AppDialog or if no dialog has been shown.
     */
    static AlertDialogController latestDialog() {
        ShadowLooper.idleMainLooper();
        return ((AppDialog) ShadowDialog.getLatestDialog()).controller;
    }

    /**
     * Follows the same idle-first rule as latestDialog but returns the newest dialog's decor view,
     * so any dialog, sheet or not, can be searched with byText.
     */
    static View latestSheet() {
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Adds the root and every descendant that is an instance of type, in depth-first pre-order, so
     * the first match is the topmost one and earliest in child order.
     */
    static void collect(View view, Class<?> type, List<View> out) {
        if (type.isInstance(view)) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, out);
        }
    }

    /**
     * Returns the first view in that order that matches in one of three ways: a TextView whose
     * text equals text, an EditText whose hint equals it, or, when text ends in an ellipsis, a
     * view whose text starts with the rest, so Time… matches Time followed by anything. Returns
     * null when nothing matches, which tests use to assert that a view is absent.
     */
    static View byText(View root, String text) {
        List<View> views = new ArrayList<>();
        collect(root, TextView.class, views);
        for (View v : views) {
            String shown = ((TextView) v).getText().toString();
            if (text.equals(shown) || v instanceof EditText && text.equals(String.valueOf(((TextView) v).getHint()))
                    || text.endsWith("\u2026") && shown.startsWith(text.substring(0, text.length() - 1))) return v;
        }
        return null;
    }

    /**
     * Sets the text of the view byText finds by hint or text. It fails with a NullPointerException
     * if nothing matches, or a ClassCastException if the match is not an EditText.
     */
    static void type(View root, String hint, String text) {
        ((EditText) byText(root, hint)).setText(text);
    }

    /**
     * Clicks every item of the newest popup whose title matches, not just the first; nothing
     * happens when no title matches.
     */
    static void pickFromPopup(String title) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            if (title.equals(popup.getMenu().getItem(i).getTitle().toString())) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
            }
        }
    }

    /**
     * Clicks the given row of the newest list dialog. getChildAt only covers rows the list has
     * created as views, so the position must be one of those.
     */
    static void pickItem(int position) {
        AlertDialogController list = latestDialog();
        list.listView.performItemClick(list.listView.getChildAt(position), position, 0);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void plusMakesALogWithUnitAmountMinimumTimeAndAccentAndLogTakesItsAmountAndWaitingReadings() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.actionButton.performClick();
        View sheet = latestSheet();
        // The first START has no name, so it must only set the error on the Name field.
        byText(sheet, "START").performClick();
        assertEquals("Enter a name", ((EditText) byText(sheet, "Name")).getError().toString());
        type(sheet, "Name", "Water");
        type(sheet, "Amount", "250");
        byText(sheet, "Choose  \u25be").performClick();
        pickFromPopup("ml");
        TextView minimum = (TextView) byText(sheet, "No minimum");
        minimum.performClick();
        // Row 4 of the minimum-time list is 4 h, which is stored below as 240 minutes.
        pickItem(4);
        assertEquals("4 h", minimum.getText().toString());
        assertEquals("Minimum time between logs. 4 h", minimum.getContentDescription().toString());
        byText(sheet, "Icon, cover & accent").performClick();
        // The identity sheet is kept so it can be dismissed after the accent list closes.
        Dialog identity = ShadowDialog.getLatestDialog();
        byText(latestSheet(), "Tracker accent: App default").performClick();
        // Accent row 1 is saved as 1 under item_accent_ plus the item id.
        pickItem(1);
        identity.dismiss();
        byText(sheet, "START").performClick();
        ShadowLooper.idleMainLooper();

        long itemId;
        // Only one log exists, so it is the first row of queryTimers, and column 0 is read as its
        // id.
        try (android.database.Cursor items = home.database.queryTimers()) {
            assertTrue(items.moveToFirst());
            itemId = items.getLong(0);
        }
        ItemRecord item = home.database.findItem(itemId);
        assertEquals("Water", item.name);
        assertEquals("ml", item.unit);
        assertEquals("250", item.defaultAmount);
        assertEquals(240, item.intervalMinutes);
        assertEquals(1, home.prefs.prefs.getInt("item_accent_" + itemId, -1));

        // A heart rate of 66 and a respiratory rate of 12 are left waiting on the item. The next
        // LOG must attach them to its event as the first and second readings of the EVENT vital.
        home.database.updateVitalReading(itemId, 66, System.currentTimeMillis(), "FENNOLIN_CAMERA");
        home.database.getWritableDatabase().execSQL("UPDATE items SET next_respiratory_rate=? WHERE id=?", new Object[]{12, itemId});
        View title = byText(home.contentLayout, "Water");
        // LOG is searched only inside the title's grandparent, so only this log's button can
        // match.
        byText((View) title.getParent().getParent(), "LOG").performClick();
        ShadowLooper.idleMainLooper();

        List<EventRecord> events = home.database.eventsFor(itemId);
        // There are two events because START saved the first entry and LOG the second. The LOG
        // entry is at index 1 and takes the 250 ml default.
        assertEquals(2, events.size());
        assertEquals("250", events.get(1).amount);
        assertEquals("ml", events.get(1).unit);
        assertEquals(Integer.valueOf(66), home.database.findVital("EVENT", events.get(1).id).firstReading);
        assertEquals(Integer.valueOf(12), home.database.findVital("EVENT", events.get(1).id).secondReading);
        View card = (View) byText(home.contentLayout, "Water").getParent();
        // The card must then show the new entry's time as formatted by MainActivity.formatTime.
        assertNotNull(byText(card, "Last " + MainActivity.formatTime(events.get(1).timestamp)));
    }

    @Test
    public void plusSuggestsUpToThreeLogNamesStartingWithTheTypedTextAndATapTakesOne() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Four names start with W and one does not, so the suggestions must be both filtered by
        // prefix and capped.
        for (String name : new String[]{"Water", "Walk", "Wine", "Whisky", "Coffee"}) {
            DatabaseHelper.insertItem(home.database.getWritableDatabase(), name, "", "", "", 0, 1L);
        }
        home.actionButton.performClick();
        View sheet = latestSheet();
        // The text x matches no name, so no suggestion appears.
        type(sheet, "Name", "x");
        assertNull(byText(sheet, "Walk"));
        // With the leading space trimmed, W matches four names but at most three are shown: Whisky
        // is among them and Wine is not.
        type(sheet, "Name", " W");
        assertNotNull(byText(sheet, "Whisky"));
        assertNull(byText(sheet, "Wine"));
        // Lower-case wa still matches Water and Walk, so matching ignores case, and Whisky drops
        // out.
        type(sheet, "Name", "wa");
        assertNull(byText(sheet, "Whisky"));
        byText(sheet, "Water").performClick();
        assertEquals("Water", ((EditText) byText(sheet, "Name")).getText().toString());
        // Taking a suggestion only fills in the name: START still adds a new log, making six.
        byText(sheet, "START").performClick();
        try (android.database.Cursor logs = home.database.queryTimers()) {
            assertEquals(6, logs.getCount());
        }
    }

    @Test
    public void theNextLogSheetWarnsInsideTheDoseSpacingAndSaveAnywaySavesWithItsPhotoAndVitals() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A 240-minute minimum plus an event one minute ago puts the next save inside the dose
        // spacing.
        long itemId = DatabaseHelper.insertTimer(home.database.getWritableDatabase(), "Pill", "mg", "5", null, 240, 1L);
        home.database.insertEvent(itemId, System.currentTimeMillis() - 60000L, "5", "mg", "", null, null, System.currentTimeMillis(), "", false);
        home.requestRefresh();
        ((View) byText(home.contentLayout, "Pill").getParent().getParent()).performClick();
        View sheet = latestSheet();
        assertEquals("5", ((EditText) byText(sheet, "Amount")).getText().toString());
        // An invalid amount is typed on purpose, because the spacing warning comes before amount
        // validation, which only fails after Save anyway.
        type(sheet, "Amount", "x");
        // The first EditText of the heart-rate sheet takes the event reading of 70, which the log
        // sheet then shows as 70 bpm.
        byText(sheet, "Heart rate").performClick();
        List<View> heartSheetFields = new ArrayList<>();
        collect(latestSheet(), EditText.class, heartSheetFields);
        ((EditText) heartSheetFields.get(0)).setText("70");
        byText(latestSheet(), "DONE").performClick();
        assertNotNull(byText(sheet, "70 bpm"));
        type(sheet, "Note", "with food");
        View beforeToggle = byText(sheet, "+");
        // The plus sign reveals the before-log reading and turns into a minus sign.
        beforeToggle.performClick();
        assertEquals("\u2212", ((TextView) beforeToggle).getText().toString());
        List<View> heartFields = new ArrayList<>();
        collect(sheet, EditText.class, heartFields);
        // Only fields hinted Heart rate (bpm) are kept. Index 1 is the before-log field, and its
        // parent must now be visible.
        heartFields.removeIf(v -> !"Heart rate (bpm)".equals(String.valueOf(((EditText) v).getHint())));
        assertEquals(View.VISIBLE, ((View) heartFields.get(1).getParent()).getVisibility());
        ((EditText) heartFields.get(1)).setText("58");
        byText(sheet, "Time\u2026").performClick();
        // Time row 2 moves the entry to about 30 minutes ago, which is checked below within one
        // minute.
        pickItem(2);
        byText(sheet, "Add photo").performClick();
        // Row 1 of Add photo hands the pick to an activity started for result, which receivePhoto
        // answers. The copy finishes off the main thread, so waitFor polls until the Photo added
        // label appears.
        pickItem(1);
        receivePhoto(home, new java.io.File(home.getCacheDir(), "picked.png"));
        waitFor(() -> byText(sheet, "Photo added") != null);
        byText(sheet, "SAVE").performClick();
        AlertDialogController warning = latestDialog();
        assertEquals("Dose spacing", warning.title.toString());
        assertEquals(1, home.database.eventsFor(itemId).size());
        // Confirming the warning still saves nothing because the amount is invalid: one event
        // remains and the Amount field shows the error.
        warning.positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Enter a valid amount", ((EditText) byText(sheet, "Amount")).getError().toString());
        type(sheet, "Amount", "10");
        // With a valid amount, this SAVE stores the entry without the warning stopping it again.
        byText(sheet, "SAVE").performClick();
        ShadowLooper.idleMainLooper();

        List<EventRecord> events = home.database.eventsFor(itemId);
        assertEquals(2, events.size());
        // The new entry, timed 30 minutes ago, is older than the one from a minute ago, so it is
        // at index 0.
        assertEquals("10", events.get(0).amount);
        assertEquals("with food", events.get(0).note);
        assertEquals(System.currentTimeMillis() - 30 * 60000L, events.get(0).timestamp, 60000L);
        assertEquals(Integer.valueOf(70), home.database.findVital("EVENT", events.get(0).id).firstReading);
        // The 58 typed in the before-log field is stored as a BEFORE vital, separate from the
        // EVENT vital of 70.
        assertEquals(Integer.valueOf(58), home.database.findVital("BEFORE", events.get(0).id).firstReading);
        assertTrue(PhotoStore.file(home, events.get(0).photoPath).exists());
    }

    /**
     * Writes a 40×30 PNG to the given file, then delivers it as the RESULT_OK data URI of the next
     * activity started for result. That started-intent entry is consumed, and the call throws if
     * there is none.
     */
    static void receivePhoto(MainActivity home, java.io.File png) throws Exception {
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(png)));
    }

    /**
     * Polls up to 100 times, 20 ms apart (about two seconds), idling the main looper each time so
     * results posted by background work are handled. It returns quietly on timeout and leaves the
     * failing to the next assertion.
     */
    static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aPhotoTakenForTheNextLogSheetIsDroppedWhenTheSheetIsClosedUnsaved() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        long itemId = DatabaseHelper.insertTimer(home.database.getWritableDatabase(), "Pill", "mg", "5", null, 0, 1L);
        home.requestRefresh();
        ((View) byText(home.contentLayout, "Pill").getParent().getParent()).performClick();
        Dialog sheetDialog = ShadowDialog.getLatestDialog();
        View sheet = latestSheet();
        byText(sheet, "Add photo").performClick();
        pickItem(0);
        // Row 0 of Add photo launches the camera with an EXTRA_OUTPUT target, and cancelling it
        // must leave exportFile null.
        android.content.Intent camera = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertNotNull(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(home).receiveResult(camera, android.app.Activity.RESULT_CANCELED, null);
        assertNull(home.exportFile);
        byText(sheet, "Add photo").performClick();
        pickItem(1);
        receivePhoto(home, new java.io.File(home.getCacheDir(), "picked.png"));
        waitFor(() -> byText(sheet, "Photo added") != null);
        // The stored photo's reference is held in pendingNote2 until the sheet saves or closes.
        String photo = home.pendingNote2;
        assertTrue(PhotoStore.file(home, photo).exists());

        // Cancelling the unsaved sheet deletes the stored photo file, resets pendingNote2 to
        // empty, and logs nothing.
        sheetDialog.cancel();
        ShadowLooper.idleMainLooper();
        assertFalse(PhotoStore.file(home, photo).exists());
        assertEquals("", home.pendingNote2);
        assertEquals(0, home.database.eventsFor(itemId).size());
    }

    @Test
    public void theEmptyHomeOpensPlusWhoseTitleAndIdentityFollowTheNameAndAClosedDraftDropsItsIcon() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On an empty home, tapping the placeholder text itself opens the plus sheet.
        byText(home.contentLayout, "No logs yet. Tap + to start one.").performClick();
        Dialog plus = ShadowDialog.getLatestDialog();
        View sheet = latestSheet();
        type(sheet, "Name", "Water");
        // Once a name is typed, the sheet's New log title gives way to it.
        assertNull(byText(sheet, "New log"));
        byText(sheet, "Icon, cover & accent").performClick();
        View identity = latestSheet();
        // A name changed after the identity sheet opened must also show on that sheet.
        type(sheet, "Name", "Water bottle");
        assertNotNull(byText(identity, "Water bottle"));
        byText(identity, "Choose custom PNG / image icon").performClick();
        receivePhoto(home, new java.io.File(home.getCacheDir(), "icon.png"));
        // The custom icon is copied off the main thread, and draftName holds its stored reference
        // once the copy is done.
        waitFor(() -> !MainActivity.isBlank(home.draftName));
        String icon = home.draftName;
        assertTrue(PhotoStore.file(home, icon).exists());
        List<View> shown = new ArrayList<>();
        // Exactly one view carries the selected-identity-image description, so the new icon is
        // shown once on the sheet.
        sheet.findViewsWithText((ArrayList<View>) (List) shown, "Selected tracker identity image", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, shown.size());

        // Closing the identity sheet and cancelling the plus sheet without START deletes the draft
        // icon file and creates no item.
        ShadowDialog.getLatestDialog().dismiss();
        plus.cancel();
        ShadowLooper.idleMainLooper();
        assertFalse(PhotoStore.file(home, icon).exists());
        try (android.database.Cursor items = home.database.queryTimers()) {
            assertEquals(0, items.getCount());
        }
    }

    @Test
    public void plusWithLogDetailsSavesTheNewLogWithItsFirstEntryAndOffersTheInvite() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.actionButton.performClick();
        View sheet = latestSheet();
        type(sheet, "Name", "Tea");
        type(sheet, "Amount", "1");
        byText(sheet, "PRIVATE").performClick();
        pickItem(1);
        byText(sheet, "LOG DETAILS").performClick();
        View details = latestSheet();
        type(details, "Amount", "2");
        // Saving from LOG DETAILS creates the log and its first entry with the details amount, 2,
        // instead of the sheet's 1. Id 1 is the first item in the fresh database.
        byText(details, "SAVE").performClick();

        ItemRecord item = home.database.findItem(1);
        assertEquals("Tea", item.name);
        assertEquals("2", home.database.eventsFor(1).get(0).amount);
        // After the save, a Share Tea dialog is offered.
        assertEquals("Share Tea", latestDialog().title.toString());
    }

    @Test
    public void editSetsNameUnitAmountMinimumTimeAndAccent() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        long itemId = DatabaseHelper.insertItem(home.database.getWritableDatabase(), "Cofee", "", "", "", 0, 1L);
        home.requestRefresh();
        byText((View) byText(home.contentLayout, "Cofee").getParent().getParent(), "\u22ee").performClick();
        pickFromPopup("Edit tracker");
        View sheet = latestSheet();
        type(sheet, "Name", "Coffee");
        type(sheet, "Amount", "1");
        byText(sheet, "Choose  \u25be").performClick();
        pickFromPopup("cups");
        byText(sheet, "No minimum").performClick();
        // Row 5 of the minimum-time list opens a custom dialog with hours and minutes fields.
        pickItem(5);
        AlertDialogController custom = latestDialog();
        List<View> hoursAndMinutes = new ArrayList<>();
        collect(custom.view, EditText.class, hoursAndMinutes);
        ((EditText) hoursAndMinutes.get(0)).setText("2");
        ((EditText) hoursAndMinutes.get(1)).setText("75");
        custom.positiveButton.performClick();
        // 75 minutes is rejected with an error while the dialog keeps its fields. 2 h 30 min is
        // then accepted and saved as 2 × 60 + 30 = 150 minutes.
        assertEquals("Use 0\u201359 minutes", ((EditText) hoursAndMinutes.get(1)).getError().toString());
        ((EditText) hoursAndMinutes.get(1)).setText("30");
        custom.positiveButton.performClick();
        byText(sheet, "Icon, cover & accent").performClick();
        byText(latestSheet(), "Tracker accent: App default").performClick();
        // Accent row 5 is saved as 5 under item_accent_ plus the id.
        pickItem(5);
        byText(sheet, "SAVE").performClick();

        ItemRecord item = home.database.findItem(itemId);
        assertEquals("Coffee", item.name);
        assertEquals("cups", item.unit);
        assertEquals("1", item.defaultAmount);
        assertEquals(150, item.intervalMinutes);
        assertEquals(5, home.prefs.prefs.getInt("item_accent_" + itemId, -1));
    }

    @Test
    public void theQuickSheetLogsTheAmountAndItsDetailsOpenTheNextLogSheet() {
        // A separate DatabaseHelper seeds the item and reads the events back, so the assertions
        // need it to see the same data the activity writes.
        DatabaseHelper db = new DatabaseHelper(org.robolectric.RuntimeEnvironment.getApplication(), 0);
        DatabaseHelper.insertItem(db.getWritableDatabase(), "Coffee", "cups", "2", "", 0, 1L);
        // The NFC_AUTOMATION action with nfc_quick_sheet set makes the launched activity open the
        // quick sheet.
        android.content.Intent quick = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class)
                .setAction("com.fennolin.app.NFC_AUTOMATION").putExtra("nfc_quick_sheet", true);
        Robolectric.buildActivity(MainActivity.class, quick).setup();
        // Tapping a log on the quick sheet logs its default of 2 cups at once.
        byText(latestSheet(), "Coffee").performClick();
        ShadowLooper.idleMainLooper();
        EventRecord logged = db.eventsFor(1).get(0);
        assertEquals("2", logged.amount);
        assertEquals("cups", logged.unit);
        // A second launch opens the quick sheet again, and Details opens the next-log sheet
        // prefilled with the same amount.
        Robolectric.buildActivity(MainActivity.class, quick).setup();
        byText(latestSheet(), "Details").performClick();
        assertEquals("2", ((EditText) byText(latestSheet(), "Amount")).getText().toString());
    }

    /** A new log's cover is picked by tapping the identity sheet's cover; the cover editor's cover becomes the saved log's. */
    @Test
    public void aNewLogsCoverIsPickedFromTheIdentitySheetsCoverAndSavedWithIt() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Earlier starts are cleared, so the null check below only sees what tapping the cover
        // started.
        shadowOf(home).clearNextStartedActivities();
        home.actionButton.performClick();
        View sheet = latestSheet();
        type(sheet, "Name", "Tea");
        byText(sheet, "Icon, cover & accent").performClick();
        Dialog identity = ShadowDialog.getLatestDialog();
        View cover = (View) byText(latestSheet(), "+").getParent();
        cover.performClick();
        // Cancelling the first photo prompt must start no activity.
        latestDialog().negativeButton.performClick();
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        cover.performClick();
        assertEquals("Add photo", latestDialog().title.toString());
        pickItem(1);
        receivePhoto(home, new java.io.File(home.getCacheDir(), "cover.png"));
        // The picked photo is not used directly: it starts CoverEditorActivity for result, and
        // that intent is captured here.
        org.robolectric.shadows.ShadowActivity.IntentForResult editing = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(CoverEditorActivity.class.getName(), editing.intent.getComponent().getClassName());
        // The editor is built from the captured intent. Use cover finishes it, and its result is
        // fed back to home by hand.
        CoverEditorActivity editor = Robolectric.buildActivity(CoverEditorActivity.class, editing.intent).setup().get();
        byText(editor.getWindow().getDecorView(), "Use cover").performClick();
        waitFor(() -> editor.isFinishing());
        assertTrue(editor.isFinishing());
        shadowOf(home).receiveResult(editing.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        String ref = shadowOf(editor).getResultIntent().getStringExtra("cover_ref");
        // The cover_ref the editor returns becomes draftName, and the identity sheet then offers
        // Remove cover.
        assertEquals(ref, home.draftName);
        assertNotNull(byText(identity.getWindow().getDecorView(), "Remove cover"));

        identity.dismiss();
        byText(sheet, "START").performClick();
        ShadowLooper.idleMainLooper();
        // START saves the new log, id 1, with the edited cover's reference, and the file stays in
        // PhotoStore.
        assertEquals(ref, home.getCoverPhotoPath(1));
        assertTrue(PhotoStore.file(home, ref).exists());
    }

    /** The next-log sheet's Log now logs the log's own amount and closes the sheet. */
    @Test
    public void theNextLogSheetsLogNowLogsTheLogsAmountAndCloses() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        long itemId = DatabaseHelper.insertTimer(home.database.getWritableDatabase(), "Pill", "mg", "5", null, 0, 1L);
        home.requestRefresh();
        ((View) byText(home.contentLayout, "Pill").getParent().getParent()).performClick();
        Dialog sheetDialog = ShadowDialog.getLatestDialog();
        // Log now saves the default 5 mg, closes the sheet, and shows the Logged Pill toast.
        byText(latestSheet(), "Log now").performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(sheetDialog.isShowing());
        List<EventRecord> events = home.database.eventsFor(itemId);
        assertEquals(1, events.size());
        assertEquals("5", events.get(0).amount);
        assertEquals("mg", events.get(0).unit);
        assertEquals("Logged Pill", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** Home's floating "+" opens the New log sheet; it keeps clear of the navigation bar, the sheet of the keyboard, and it shows on Home only. */
    @Test
    public void homesFloatingPlusOpensNewLogAndItAndTheSheetKeepClearOfTheSystemBars() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Applies a 48-pixel navigation bar and a 300-pixel keyboard as insets.
        android.view.WindowInsets bars = new android.view.WindowInsets.Builder()
                .setInsets(android.view.WindowInsets.Type.navigationBars(), android.graphics.Insets.of(0, 0, 0, 48))
                .setInsets(android.view.WindowInsets.Type.ime(), android.graphics.Insets.of(0, 0, 0, 300)).build();
        View plus = byText(home.rootFrame, "+  New log");
        plus.dispatchApplyWindowInsets(bars);
        // The button's bottom margin is 16 dp plus the navigation bar's 48.
        assertEquals(home.dp(16) + 48, ((android.widget.FrameLayout.LayoutParams) plus.getLayoutParams()).bottomMargin);
        plus.performClick();
        View layout = (View) byText(latestSheet(), "New log").getParent();
        layout.dispatchApplyWindowInsets(bars);
        // The sheet's bottom padding is 12 dp plus the keyboard's 300, without the navigation
        // bar's 48 added, and the top keeps its 12 dp.
        assertEquals(home.dp(12) + 300, layout.getPaddingBottom());
        assertEquals(home.dp(12), layout.getPaddingTop());

        ShadowDialog.getLatestDialog().dismiss();
        // Leaving Home for Last 24 h hides the button, and returning to Home shows it again.
        byText(home.getWindow().getDecorView(), "Last 24 h").performClick();
        assertEquals(View.GONE, plus.getVisibility());
        byText(home.getWindow().getDecorView(), "Home").performClick();
        assertEquals(View.VISIBLE, byText(home.rootFrame, "+  New log").getVisibility());
    }
}
