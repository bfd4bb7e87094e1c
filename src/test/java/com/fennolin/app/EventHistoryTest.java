/*
 * Robolectric tests drive MainActivity through its real views and dialogs. Each test then checks
 * the outcome in the activity's database, preference store, toasts, started intents or
 * notifications. Static helpers do the repeated gestures: opening a log and answering the date and
 * time pickers, reading the "Last 24 h" list, fetching the newest dialog's view, collecting its
 * EditTexts by position, and seeding a "Walk" log with entries a given number of hours old. The
 * helpers idle the main looper after steps that open or close dialogs, so anything posted has run
 * before the next lookup. Every test builds its own activity before touching its database.
 */
package com.fennolin.app;

import static com.fennolin.app.TrackerLogTest.byText;
import static com.fennolin.app.TrackerLogTest.latestDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;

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

import unnamed.AlertDialogController;
import unnamed.DatabaseHelper;
import unnamed.DoseRecord;
import unnamed.EventRecord;
import unnamed.ReminderAlarms;

/**
 * A log's "Add past entry" takes a date, a time and its sheet (SaveEntryTask); the entry then shows
 * under "Last 24 h", where the log's name opens the log and Back returns. An entry row's tap edits
 * it and its long press shifts, checks in, hides or deletes it; History steps through months and
 * days; Hidden Logs and Metrics list what was logged.
 */
@RunWith(RobolectricTestRunner.class)
public class EventHistoryTest {
    /**
     * Opens the named log, starts "Add past entry" and answers both pickers with the given time.
     * It then enters amount 2 in the sheet, saves, and taps the view labelled "Home" so the next
     * call starts from Home again. The caller's Calendar keeps its seconds and milliseconds, so a
     * caller comparing timestamps must zero them itself.
     */
    static void addPastEntry(MainActivity home, String log, Calendar at) {
        byText(home.contentLayout, log).performClick();
        byText(home.contentLayout, "Add past entry").performClick();
        pickDateTime(at);
        View sheet = TrackerLogTest.latestSheet();
        TrackerLogTest.type(sheet, "Amount", "2");
        byText(sheet, "SAVE").performClick();
        // Lets the save's posted work run before Home is tapped.
        ShadowLooper.idleMainLooper();
        byText(home.getWindow().getDecorView(), "Home").performClick();
    }

    /**
     * Sets the newest DatePickerDialog to the Calendar's year, month and day and confirms it. It
     * then does the same for hour and minute in the TimePickerDialog that follows. Only minute
     * precision reaches the app this way. The looper is idled before each lookup so the dialog
     * shown last is the one being answered.
     */
    static void pickDateTime(Calendar at) {
        ShadowLooper.idleMainLooper();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Switches to "Last 24 h" and returns the text of every TextView under contentLayout in
     * traversal order. Buttons are skipped because a Button is a TextView subclass and collect
     * would include it. With nothing in the window, the result holds only the empty message.
     */
    static List<String> last24Hours(MainActivity home) {
        byText(home.getWindow().getDecorView(), "Last 24 h").performClick();
        List<View> views = new ArrayList<>();
        TrackerLogTest.collect(home.contentLayout, TextView.class, views);
        List<String> rows = new ArrayList<>();
        for (View v : views) if (!(v instanceof android.widget.Button)) rows.add(((TextView) v).getText().toString());
        return rows;
    }

    @Test
    public void aPastEntryAtItsPickedTimeShowsInLast24Hours() {
        // Seeds the item straight into the database with unit km; requestRefresh redraws Home so
        // the log's name can be clicked.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        DatabaseHelper.insertItem(home.database.getWritableDatabase(), "Walk", "km", "", "", 0, System.currentTimeMillis());
        home.requestRefresh();
        Calendar at = Calendar.getInstance();
        // Three hours back is in the past and inside the 24-hour window, so the pickers' time is
        // accepted.
        at.add(Calendar.HOUR_OF_DAY, -3);
        addPastEntry(home, "Walk", at);

        // The pickers carry only hour and minute, so the expected time drops the rest, e.g.
        // 14:05:37.412 becomes 14:05:00.000.
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        List<String> rows = last24Hours(home);
        // One other non-button text comes first, so the entry is at index 1. Its row reads log
        // name, amount, a middle dot, then the formatted time.
        assertEquals(2, rows.size());
        assertEquals("Walk 2 \u00b7 " + MainActivity.formatTime(at.getTimeInMillis()), rows.get(1));
        // The entry takes the log's unit km although the sheet only received an amount.
        assertEquals("km", home.database.eventsFor(1).get(0).unit);
    }

    @Test
    public void aLast24HoursRowOpensItsLogAndBackReturnsToTheListItCameFrom() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        long walk = DatabaseHelper.insertItem(home.database.getWritableDatabase(), "Walk", "", "", "", 0, System.currentTimeMillis());
        long logged = System.currentTimeMillis() - 60_000L;
        // An entry one minute old is inserted directly, well inside the 24-hour window.
        home.database.insertEvent(walk, logged, "", "", "", null, null, logged, "", true);
        home.requestRefresh();
        assertEquals(View.GONE, home.backButton.getVisibility());

        // Opening the log from the list gives state 2 with the log's name as subtitle. Back then
        // returns to state 3, the value Home's list button also yields, with Back hidden again.
        last24Hours(home);
        byText(home.contentLayout, "Walk").performClick();
        assertEquals(2, home.screenState);
        assertEquals("Walk", home.subtitleView.getText().toString());
        home.backButton.performClick();
        assertEquals(3, home.screenState);
        assertEquals(View.GONE, home.backButton.getVisibility());

        // Opened from Home instead, the same log's Back leads to state 1, even after a refresh
        // redraws the log screen in between.
        byText(home.getWindow().getDecorView(), "Home").performClick();
        byText(home.contentLayout, "Walk").performClick();
        // Redrawing the log's screen keeps where Back goes.
        home.requestRefresh();
        home.backButton.performClick();
        assertEquals(1, home.screenState);
    }

    /** Home's "Last 24 hours" opens the list; its Refresh shows an entry logged elsewhere since. */
    @Test
    public void homesLast24HoursOpensTheListWhoseRefreshShowsWhatWasLoggedSince() {
        // The log has no entries yet, so the list first shows its empty message. The entry
        // inserted afterwards is found once Refresh redraws, and the state stays 3.
        MainActivity home = homeWithWalk();
        byText(home.contentLayout, "Last 24 hours  \u203a").performClick();
        assertEquals(3, home.screenState);
        assertNotNull(byText(home.contentLayout, "Nothing logged in the last 24 hours."));
        long logged = System.currentTimeMillis() - 60_000L;
        home.database.insertEvent(1, logged, "2", "km", "", null, null, logged, "", true);
        byText(home.contentLayout, "Refresh").performClick();
        assertEquals(3, home.screenState);
        assertNotNull(byText(home.contentLayout, "Walk 2 \u00b7 " + MainActivity.formatTime(logged)));
    }

    /** Pulled down, Home reads the logs again and shows one made elsewhere. */
    @Test
    public void aPullOnHomeShowsALogMadeElsewhere() {
        MainActivity home = homeWithWalk();
        DatabaseHelper.insertItem(home.database.getWritableDatabase(), "Tea", "", "", "", 0, System.currentTimeMillis());
        // The drag is sent to contentLayout's grandparent, the container that reads the pull.
        View pull = (View) home.contentLayout.getParent().getParent();
        long t = android.os.SystemClock.uptimeMillis();
        // First gesture: down at y=40 px, moved 20 dp, and lifted 40 dp below its start.
        pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 50, 40, 0));
        pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, 50, 40 + home.dp(20), 0));
        pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, 50, 40 + home.dp(40), 0));
        ShadowLooper.idleMainLooper();
        // Too short a pull reads nothing.
        assertNull(byText(home.contentLayout, "Tea"));
        // Second gesture continues the same event clock, moves 60 dp and lifts 120 dp below its
        // start. That is far enough for Home to read the database again, so the Tea log inserted
        // earlier now shows.
        pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 300, android.view.MotionEvent.ACTION_DOWN, 50, 40, 0));
        pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 400, android.view.MotionEvent.ACTION_MOVE, 50, 40 + home.dp(60), 0));
        pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 500, android.view.MotionEvent.ACTION_UP, 50, 40 + home.dp(120), 0));
        ShadowLooper.idleMainLooper();
        assertNotNull(byText(home.contentLayout, "Tea"));
    }

    /** A home card's last time opens its log's screen, whose cover opens the photo viewer. */
    @Test
    public void aHomeCardsLastTimeOpensItsLogWhoseCoverOpensThePhotoViewer() throws Exception {
        MainActivity home = homeWithWalk(2);
        // Writes a 40 by 30 ARGB_8888 bitmap as PNG to the cache dir and imports it through
        // PhotoStore. The returned name is stored as item 1's cover_photo_path, and a refresh
        // redraws the card.
        File png = new File(home.getCacheDir(), "walk.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        String cover = PhotoStore.importPhoto(home, android.net.Uri.fromFile(png));
        home.database.updateField(1, "items", "cover_photo_path", cover, true);
        home.requestRefresh();
        // The card is the "Walk" label's grandparent; "Last …" is searched only inside it.
        View card = (View) byText(home.contentLayout, "Walk").getParent().getParent();
        byText(card, "Last \u2026").performClick();
        assertEquals(2, home.screenState);
        assertEquals("Walk", home.subtitleView.getText().toString());
        // Clears earlier started activities so the next intent read is the one the cover tap
        // starts.
        shadowOf(home).clearNextStartedActivities();
        List<View> covers = new ArrayList<>();
        // Finds the cover by content description; the raw cast only lets the View list serve as
        // findViewsWithText's ArrayList parameter.
        home.contentLayout.findViewsWithText((ArrayList<View>) (List) covers, "Walk cover", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        covers.get(0).performClick();
        Intent viewer = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("image/*", viewer.getType());
        // Its photo gone, the cover says so.
        PhotoStore.file(home, cover).delete();
        covers.get(0).performClick();
        assertEquals("No photo yet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLast24HoursRowEditsItsEntryThereAndItsThumbnailOpensThePhoto() throws Exception {
        // One Walk entry one hour old, whose photo_path names walk.jpg before any such file
        // exists.
        MainActivity home = homeWithWalk(1);
        EventRecord entry = home.database.eventsFor(1).get(0);
        home.database.updateField(entry.id, "events", "photo_path", "walk.jpg", true);
        last24Hours(home);
        // Rows in this list show the log name before amount and time. Tapping one opens the
        // editor, whose first EditText is the amount. After SAVE the list, state 3, is still
        // shown.
        byText(home.contentLayout, "Walk 2 \u00b7 " + MainActivity.formatTime(entry.timestamp)).performClick();
        View editor = sheet();
        fields(editor).get(0).setText("5");
        byText(editor, "SAVE").performClick();
        assertEquals("5", home.database.getEvent(entry.id).amount);
        assertEquals(3, home.screenState);

        List<View> images = new ArrayList<>();
        TrackerLogTest.collect(home.contentLayout, android.widget.ImageView.class, images);
        assertEquals("Walk photo", images.get(0).getContentDescription().toString());
        images.get(0).performClick();
        assertEquals("No photo yet", ShadowToast.getTextOfLatestToast());
        File photo = new File(new File(home.getFilesDir(), "photos"), "walk.jpg");
        photo.getParentFile().mkdirs();
        assertTrue(photo.createNewFile());
        images.get(0).performClick();
        Intent viewer = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("image/*", viewer.getType());
    }

    @Test
    public void futureTimesAreRefusedAndOlderEntriesStayOutOfLast24Hours() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        DatabaseHelper.insertItem(home.database.getWritableDatabase(), "Walk", "", "", "", 0, System.currentTimeMillis());
        home.requestRefresh();
        Calendar at = Calendar.getInstance();
        // Two hours ahead is refused with a toast and saves nothing. Then -30 hours from that
        // point lands 28 hours ago, which is saved but falls outside the window. So the database
        // holds one entry while the list shows only its empty message.
        at.add(Calendar.HOUR_OF_DAY, 2);
        addPastEntry(home, "Walk", at);
        assertEquals("Pick a past date and time.", ShadowToast.getTextOfLatestToast());
        at.add(Calendar.HOUR_OF_DAY, -30);
        addPastEntry(home, "Walk", at);

        assertEquals(1, home.database.eventsFor(1).size());
        assertEquals(Collections.singletonList("Nothing logged in the last 24 hours."), last24Hours(home));
    }

    /**
     * Answers both pickers like pickDateTime, then zeroes the caller's Calendar seconds and
     * milliseconds. The caller can then compare getTimeInMillis with a stored timestamp directly.
     */
    static void pickDateAndTime(Calendar at) {
        ShadowLooper.idleMainLooper();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
    }

    @Test
    public void aSavedPastEntryLeadsToTheNextAtItsDateAndTheSheetsTimeButtonPicksAnotherTime() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        DatabaseHelper.insertItem(home.database.getWritableDatabase(), "Walk", "km", "", "", 0, System.currentTimeMillis());
        home.requestRefresh();
        Calendar first = Calendar.getInstance();
        // Three days ago at 8 o'clock, with the current minute kept.
        first.add(Calendar.DAY_OF_MONTH, -3);
        first.set(Calendar.HOUR_OF_DAY, 8);
        byText(home.contentLayout, "Walk").performClick();
        byText(home.contentLayout, "Add past entry").performClick();
        pickDateAndTime(first);
        View sheet = sheet();
        TrackerLogTest.type(sheet, "Amount", "2");
        byText(sheet, "SAVE").performClick();

        // The next past entry's date picker opens on the saved entry's day.
        DatePickerDialog next = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // After a successful save a new date picker opens on its own, already on the saved entry's
        // day.
        assertEquals(first.get(Calendar.DAY_OF_MONTH), next.getDatePicker().getDayOfMonth());
        // The same time is answered again; the second sheet gets amount 3 so the two entries can
        // be told apart.
        pickDateAndTime(first);
        View second = sheet();
        TrackerLogTest.type(second, "Amount", "3");
        // Two days ahead, picked through the sheet's "Time…" button, which runs both pickers
        // again. Saving gives the refusal toast, and no new date picker follows as it would after
        // a save.
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DAY_OF_MONTH, 2);
        byText(second, "Time\u2026").performClick();
        pickDateAndTime(later);
        byText(second, "SAVE").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Pick a past date and time.", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        // Two days ago at 17 o'clock is in the past, so this save stores that time.
        Calendar picked = Calendar.getInstance();
        picked.add(Calendar.DAY_OF_MONTH, -2);
        picked.set(Calendar.HOUR_OF_DAY, 17);
        byText(second, "Time\u2026").performClick();
        pickDateAndTime(picked);
        byText(second, "SAVE").performClick();
        ShadowLooper.idleMainLooper();

        // Exactly two entries are expected. The first has its picked time. The second has amount 3
        // and the time chosen through "Time…", not the time that opened its sheet.
        List<EventRecord> events = home.database.eventsFor(1);
        assertEquals(2, events.size());
        assertEquals(first.getTimeInMillis(), events.get(0).timestamp);
        assertEquals("3", events.get(1).amount);
        assertEquals(picked.getTimeInMillis(), events.get(1).timestamp);
    }

    @Test
    public void aPastEntrySheetClosedWithoutSavingShowsHomeAgain() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        DatabaseHelper.insertItem(home.database.getWritableDatabase(), "Walk", "km", "", "", 0, System.currentTimeMillis());
        home.requestRefresh();
        byText(home.contentLayout, "Walk").performClick();
        byText(home.contentLayout, "Add past entry").performClick();
        Calendar at = Calendar.getInstance();
        at.add(Calendar.HOUR_OF_DAY, -2);
        // Both pickers answered, the sheet is then cancelled: no entry is stored and the state is
        // 1, as after Back from a log opened from Home.
        pickDateAndTime(at);
        sheet();
        ShadowDialog.getLatestDialog().cancel();
        ShadowLooper.idleMainLooper();
        assertEquals(1, home.screenState);
        assertTrue(home.database.eventsFor(1).isEmpty());
    }

    /**
     * Milliseconds in one hour: 60 × 60 × 1000 = 3,600,000.
     */
    static final long HOUR = 3_600_000L;

    /**
     * Builds an activity with a "Walk" log in km and one entry per argument, each ago × HOUR
     * before now, with amount 2. For example, homeWithWalk(4, 3, 1) gives entries 4, 3 and 1 hours
     * old. With no arguments the log stays empty. The tests then address the log as item 1.
     */
    static MainActivity homeWithWalk(long... hoursAgo) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        long itemId = DatabaseHelper.insertItem(home.database.getWritableDatabase(), "Walk", "km", "", "", 0, System.currentTimeMillis());
        for (long ago : hoursAgo) {
            home.database.insertEvent(itemId, System.currentTimeMillis() - ago * HOUR, "2", "km", "", null, null, System.currentTimeMillis(), "", true);
        }
        home.requestRefresh();
        return home;
    }

    /**
     * Idles the looper, then returns the decor view of the newest dialog, where a sheet or editor
     * just opened is searched.
     */
    static View sheet() {
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Every EditText under root in traversal order. Tests address fields by this index; in the
     * entry editor the assertions tie 0 to the amount, 2 to the score and 7 to the note.
     */
    static List<EditText> fields(View root) {
        List<View> views = new ArrayList<>();
        TrackerLogTest.collect(root, EditText.class, views);
        List<EditText> out = new ArrayList<>();
        for (View v : views) out.add((EditText) v);
        return out;
    }

    /**
     * Clicks a list dialog's row, passing index as both position and id, and idles so the choice
     * takes effect.
     */
    static void pick(AlertDialogController dialog, int index) {
        dialog.listView.performItemClick(dialog.listView.getChildAt(index), index, index);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Matches an entry's row on a log screen by amount 2 and time, without the log name, so it
     * finds the row only while the amount is still 2.
     */
    static View entryRow(MainActivity home, EventRecord event) {
        return byText(home.contentLayout, "2 \u00b7 " + MainActivity.formatTime(event.timestamp));
    }

    @Test
    public void anEntryRowTapEditsItAndItsLongPressShiftsOrDeletesIt() throws Exception {
        MainActivity home = homeWithWalk(2);
        EventRecord entry = home.database.eventsFor(1).get(0);
        byText(home.contentLayout, "Walk").performClick();
        entryRow(home, entry).performClick();
        View editor = sheet();
        // "two" is not a number, so SAVE sets an error on the amount field and the same editor is
        // still there for the retry.
        fields(editor).get(0).setText("two");
        byText(editor, "SAVE").performClick();
        assertEquals("Enter a valid amount", fields(editor).get(0).getError().toString());
        fields(editor).get(0).setText("3");
        byText(editor, "SAVE").performClick();
        // Only the amount changed: the entry keeps no empty reading.
        assertEquals("3", home.database.getEvent(entry.id).amount);
        assertNull(home.database.findVital("EVENT", entry.id));
        // Looked up with amount 3 because the edit changed the row's text.
        byText(home.contentLayout, "3 \u00b7 " + MainActivity.formatTime(entry.timestamp)).performClick();
        editor = sheet();
        // Field 2 receives 71 and field 7 "Hilly"; the joined assertion reads them back as score
        // and note.
        fields(editor).get(2).setText("71");
        fields(editor).get(7).setText("Hilly");
        byText(editor, "SAVE").performClick();
        EventRecord edited = home.database.getEvent(entry.id);
        assertEquals("3 Hilly 71", edited.amount + " " + edited.note + " " + edited.score);

        byText(home.contentLayout, "3 \u00b7 " + MainActivity.formatTime(entry.timestamp)).performLongClick();
        // "Change time" option 1 moves the entry half an hour earlier: HOUR / 2 = 1,800,000 ms
        // before its old timestamp.
        byText(sheet(), "Change time").performClick();
        pick(latestDialog(), 1);
        assertEquals(entry.timestamp - HOUR / 2, home.database.getEvent(entry.id).timestamp);

        // With a real file attached, a confirmed Delete removes both the entry and walk.jpg, and
        // the log screen then offers LOG NOW.
        File photo = new File(new File(home.getFilesDir(), "photos"), "walk.jpg");
        photo.getParentFile().mkdirs();
        assertTrue(photo.createNewFile());
        home.database.updateField(entry.id, "events", "photo_path", "walk.jpg", true);
        byText(home.contentLayout, "3 \u00b7 " + MainActivity.formatTime(entry.timestamp - HOUR / 2)).performLongClick();
        byText(sheet(), "Delete").performClick();
        latestDialog().positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(home.database.getEvent(entry.id));
        assertFalse(photo.exists());
        assertNotNull(byText(home.contentLayout, "LOG NOW"));
    }

    @Test
    public void theEntryEditorOpensItsBeforeMetricsAndItsPhotoRemovalCanBeCancelled() throws Exception {
        MainActivity home = homeWithWalk(2);
        EventRecord entry = home.database.eventsFor(1).get(0);
        byText(home.contentLayout, "Walk").performClick();
        // "Add before metrics" saves 64 in the check-in's first field. The entry's editor then
        // offers that check-in as "Before metrics · 64 bpm", which reopens it so 66 can replace
        // the reading.
        entryRow(home, entry).performLongClick();
        byText(sheet(), "Add before metrics").performClick();
        fields(sheet()).get(0).setText("64");
        byText(sheet(), "SAVE").performClick();
        entryRow(home, entry).performClick();
        byText(sheet(), "Before metrics \u00b7 64 bpm").performClick();
        View checkIn = sheet();
        assertNotNull(byText(checkIn, "Before \u00b7 Walk"));
        fields(checkIn).get(0).setText("66");
        byText(checkIn, "SAVE").performClick();
        assertEquals(Integer.valueOf(66), home.database.findVital("BEFORE", entry.id).firstReading);

        File photo = new File(new File(home.getFilesDir(), "photos"), "walk.jpg");
        photo.getParentFile().mkdirs();
        assertTrue(photo.createNewFile());
        home.database.updateField(entry.id, "events", "photo_path", "walk.jpg", true);
        // Refreshes so the editor opened next is built with the photo now set.
        home.requestRefresh();
        entryRow(home, entry).performClick();
        byText(sheet(), "Remove photo").performClick();
        latestDialog().negativeButton.performClick();
        ShadowLooper.idleMainLooper();
        // Cancel brought the editor back.
        byText(sheet(), "Remove photo").performClick();
        // Confirming removal deletes the file but keeps the entry itself.
        latestDialog().positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(photo.exists());
        assertNotNull(home.database.getEvent(entry.id));
    }

    @Test
    public void aCustomEntryTimeMovesItAndAFutureOneIsRefused() {
        MainActivity home = homeWithWalk(2);
        EventRecord entry = home.database.eventsFor(1).get(0);
        byText(home.contentLayout, "Walk").performClick();
        Calendar at = Calendar.getInstance();
        // The loop adds 0, then -5 hours. The first pass picks one hour ahead, which "Change time"
        // option 3 refuses with a toast. The second pass picks four hours ago, which is stored.
        // Each pass reads the entry again because its row text follows its timestamp.
        at.add(Calendar.HOUR_OF_DAY, 1);
        for (int hours : new int[] {0, -5}) {
            at.add(Calendar.HOUR_OF_DAY, hours);
            entryRow(home, home.database.getEvent(entry.id)).performLongClick();
            byText(sheet(), "Change time").performClick();
            pick(latestDialog(), 3);
            pickDateTime(at);
        }
        assertEquals("Event time cannot be in the future.", ShadowToast.getTextOfLatestToast());
        // Zeroed to match the pickers' minute precision.
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        assertEquals(at.getTimeInMillis(), home.database.getEvent(entry.id).timestamp);
        assertNotNull(byText(home.contentLayout, "2 \u00b7 " + MainActivity.formatTime(at.getTimeInMillis())));
    }

    @Test
    public void historyStepsThroughMonthsAndOpensADay() {
        // The 10th of last month at 9 o'clock, with the current minute and second kept.
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        lastMonth.set(Calendar.DAY_OF_MONTH, 10);
        lastMonth.set(Calendar.HOUR_OF_DAY, 9);
        // Integer division truncates to whole hours. lastMonth shares now's minute and second, so
        // the second entry lands on the 10th at about 9, off only by the milliseconds between
        // clock reads. The 0 adds one entry now.
        MainActivity home = homeWithWalk(0, (System.currentTimeMillis() - lastMonth.getTimeInMillis()) / HOUR);
        byText(home.contentLayout, "Walk").performClick();
        byText(home.contentLayout, "History").performClick();
        assertNotNull(byText(home.contentLayout, DateFormat.format("MMMM yyyy", System.currentTimeMillis()).toString()));
        // "‹" steps back one month. That day's row, labelled with its date and "1 entry", opens
        // the day, titled with the log name and short date.
        byText(home.contentLayout, "\u2039").performClick();
        assertNotNull(byText(home.contentLayout, DateFormat.format("MMMM yyyy", lastMonth).toString()));
        byText(home.contentLayout, DateFormat.format("EEE, MMM d", lastMonth) + " \u00b7 1 entry").performClick();
        assertEquals("Walk \u00b7 " + DateFormat.format("MMM d", lastMonth), home.subtitleView.getText().toString());
        assertNull(byText(home.contentLayout, "Nothing logged on this day."));
        // "Next day ›" moves to the 11th, which holds no entry; Back returns to the log's screen.
        byText(home.contentLayout, "Next day \u203a").performClick();
        assertNotNull(byText(home.contentLayout, "Nothing logged on this day."));
        home.backButton.performClick();
        assertEquals("Walk", home.subtitleView.getText().toString());
        // showHistory is called directly and "All" chosen; the test expects exactly four TextViews
        // afterwards.
        home.showHistory(1, "Walk", "");
        byText(home.contentLayout, "All").performClick();
        List<View> rows = new ArrayList<>();
        TrackerLogTest.collect(home.contentLayout, TextView.class, rows);
        assertEquals(4, rows.size());
    }

    @Test
    public void beforeAndAfterCheckInsSaveTheirVitalsAndRefuseAnEmptyForm() {
        MainActivity home = homeWithWalk(1);
        EventRecord entry = home.database.eventsFor(1).get(0);
        byText(home.contentLayout, "Walk").performClick();
        entryRow(home, entry).performLongClick();
        byText(sheet(), "Add before metrics").performClick();
        View before = sheet();
        // Saving with no metric chosen is refused with a toast before anything is stored.
        byText(before, "SAVE").performClick();
        assertEquals("Choose something to add first.", ShadowToast.getTextOfLatestToast());
        byText(before, "Temperature").performClick();
        View temperature = sheet();
        // A comma decimal passes the temperature editor's DONE, but SAVE then refuses it. The
        // padded " 36.8 " is accepted, DONE closes that editor, and 36.8 is stored as the decimal
        // reading.
        fields(temperature).get(0).setText("36,8");
        byText(temperature, "DONE").performClick();
        byText(before, "SAVE").performClick();
        assertEquals("Check this value.", ShadowToast.getTextOfLatestToast());
        byText(before, "Temperature").performClick();
        temperature = sheet();
        fields(temperature).get(0).setText(" 36.8 ");
        byText(temperature, "DONE").performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Feeling option 0, once confirmed, is stored as the tag "Calm".
        byText(before, "Feeling").performClick();
        pick(latestDialog(), 0);
        latestDialog().positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        // The check-in's own first field holds the first reading, here 64.
        fields(before).get(0).setText("64");
        byText(before, "SAVE").performClick();
        DoseRecord beforeSaved = home.database.findVital("BEFORE", entry.id);
        assertEquals(Integer.valueOf(64), beforeSaved.firstReading);
        assertEquals(Double.valueOf(36.8), beforeSaved.decimalReading);
        assertEquals("Calm", beforeSaved.tags);

        // Grants notification permission and sets a 30-minute metrics reminder on item 1. It then
        // schedules an alarm for this entry one minute ahead and fires it. MetricsReminderReceiver
        // posts a notification whose first action is "TAKE METRICS".
        shadowOf(home.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        home.database.updateField(1, "items", "metrics_reminder_minutes", "30", false);
        ReminderAlarms.scheduleAlarm(home, 1, entry.id, System.currentTimeMillis() + 60000L);
        android.app.AlarmManager am = home.getApplication().getSystemService(android.app.AlarmManager.class);
        shadowOf(am).fireAlarm(ReminderTest.alarmFor(am, MetricsReminderReceiver.class));
        ShadowLooper.idleMainLooper();
        Notification shown = shadowOf(home.getApplication().getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("TAKE METRICS", shown.actions[0].title.toString());
        Intent takeMetrics = shadowOf(shown.actions[0].actionIntent).getSavedIntent();
        // A new activity launched with that action's saved intent shows the entry's AFTER check-in
        // as its newest dialog.
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, takeMetrics).setup().get();
        View after = sheet();
        byText(after, "Blood pressure").performClick();
        View pressure = sheet();
        // The pressure editor's first field takes 121 and its second 79, stored as the third and
        // fourth readings and shown as "121/79 mmHg".
        fields(pressure).get(0).setText("121");
        fields(pressure).get(1).setText("79");
        byText(pressure, "DONE").performClick();
        assertNotNull(byText(after, "121/79 mmHg"));
        // Opened again, the editor shows the pressure it holds, so DONE keeps it.
        byText(after, "Blood pressure").performClick();
        byText(sheet(), "DONE").performClick();
        assertNotNull(byText(after, "121/79 mmHg"));
        byText(after, "SAVE").performClick();
        DoseRecord saved = opened.database.findVital("AFTER", entry.id);
        assertEquals("121/79", saved.thirdReading + "/" + saved.fourthReading);
    }

    @Test
    public void aCheckInsDeleteRemovesThatPhasesMetricsOnly() {
        MainActivity home = homeWithWalk(1);
        EventRecord entry = home.database.eventsFor(1).get(0);
        byText(home.contentLayout, "Walk").performClick();
        // Each pass saves reading 64, first in the before check-in, then in the after one.
        for (String phase : new String[] {"before", "after"}) {
            entryRow(home, entry).performLongClick();
            byText(sheet(), "Add " + phase + " metrics").performClick();
            fields(sheet()).get(0).setText("64");
            byText(sheet(), "SAVE").performClick();
        }
        entryRow(home, entry).performLongClick();
        byText(sheet(), "Add before metrics").performClick();
        View before = sheet();
        // Kept so the test can show later that a confirmed delete closes the check-in.
        Dialog checkIn = ShadowDialog.getLatestDialog();
        byText(before, "Delete before metrics").performClick();
        // Cancelling keeps the BEFORE vitals; confirming deletes them alone and leaves AFTER.
        latestDialog().negativeButton.performClick();
        assertNotNull(home.database.findVital("BEFORE", entry.id));
        byText(before, "Delete before metrics").performClick();
        latestDialog().positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(home.database.findVital("BEFORE", entry.id));
        assertNotNull(home.database.findVital("AFTER", entry.id));
        assertFalse(checkIn.isShowing());
    }

    @Test
    public void theJustLoggedCardOpensTheAfterCheckInOrTheEditorAndCloses() {
        // Each pass logs a fresh entry from the card with note "uphill". The card then offers Edit
        // and Add after metrics. Tapping one removes that button and opens a sheet, kept for the
        // checks after the loop.
        MainActivity home = homeWithWalk();
        List<View> opened = new ArrayList<>();
        for (String button : new String[] {"Edit", "Add after metrics"}) {
            ((View) byText(home.contentLayout, "Walk").getParent().getParent()).performClick();
            View logSheet = sheet();
            TrackerLogTest.type(logSheet, "Note", "uphill");
            byText(logSheet, "SAVE").performClick();
            ShadowLooper.idleMainLooper();
            byText(home.contentLayout, button).performClick();
            assertNull(byText(home.contentLayout, button));
            opened.add(sheet());
        }
        // Edit opened the entry's editor with its note; Add after metrics its AFTER check-in.
        assertEquals("uphill", fields(opened.get(0)).get(7).getText().toString());
        assertNotNull(byText(opened.get(1), "After \u00b7 Walk"));
        fields(opened.get(1)).get(0).setText("90");
        byText(opened.get(1), "SAVE").performClick();
        // The second pass made the entry at index 1, and the AFTER reading 90 is stored against
        // it.
        assertEquals(Integer.valueOf(90), home.database.findVital("AFTER", home.database.eventsFor(1).get(1).id).firstReading);
    }

    /**
     * Taps the Walk card on Home (its label's grandparent), types the note into the log sheet and
     * saves.
     */
    static void logFromHome(MainActivity home, String note) {
        ((View) byText(home.contentLayout, "Walk").getParent().getParent()).performClick();
        View logSheet = sheet();
        TrackerLogTest.type(logSheet, "Note", note);
        byText(logSheet, "SAVE").performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theJustLoggedCardsRowEditsTheEntryAndItsUndoDeletesIt() throws Exception {
        MainActivity home = homeWithWalk();
        logFromHome(home, "uphill");
        EventRecord logged = home.database.eventsFor(1).get(0);
        // The card's row reads log name and time; tapping it opens the editor with the note in
        // field 7.
        byText(home.contentLayout, "Walk \u00b7 " + MainActivity.formatTime(logged.timestamp)).performClick();
        View editor = sheet();
        assertEquals("uphill", fields(editor).get(7).getText().toString());
        fields(editor).get(0).setText("4");
        byText(editor, "SAVE").performClick();
        assertEquals("4", home.database.getEvent(logged.id).amount);

        // A second entry is logged and hill.jpg attached to it. Undo then removes only that newest
        // entry and its file, hides Undo, and leaves state 1.
        byText(home.getWindow().getDecorView(), "Home").performClick();
        logFromHome(home, "downhill");
        EventRecord second = home.database.eventsFor(1).get(1);
        File photo = new File(new File(home.getFilesDir(), "photos"), "hill.jpg");
        photo.getParentFile().mkdirs();
        assertTrue(photo.createNewFile());
        home.database.updateField(second.id, "events", "photo_path", "hill.jpg", true);
        byText(home.contentLayout, "Undo").performClick();
        assertNull(home.database.getEvent(second.id));
        assertFalse(photo.exists());
        assertNotNull(home.database.getEvent(logged.id));
        assertNull(byText(home.contentLayout, "Undo"));
        assertEquals(1, home.screenState);
    }

    @Test
    public void hiddenLogsShowAHiddenEntryAndRestoreAHiddenTracker() {
        MainActivity home = homeWithWalk(1);
        EventRecord entry = home.database.eventsFor(1).get(0);
        // Run is hidden through the preference "tracker_hidden_" plus its id; after Restore, Home
        // lists it again.
        long run = DatabaseHelper.insertItem(home.database.getWritableDatabase(), "Run", "", "", "", 0, System.currentTimeMillis());
        home.prefs.prefs.edit().putBoolean("tracker_hidden_" + run, true).apply();
        byText(home.contentLayout, "Walk").performClick();
        entryRow(home, entry).performLongClick();
        // Once hiding is confirmed, eventsFor no longer returns the entry.
        byText(sheet(), "Hide from history").performClick();
        latestDialog().positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(home.database.eventsFor(1).isEmpty());

        byText(home.getWindow().getDecorView(), "Settings").performClick();
        byText(home.contentLayout, "Data & privacy").performClick();
        byText(home.contentLayout, "Hidden Logs").performClick();
        // The Hidden Logs prompt takes the same PIN in both fields. Once accepted, the hidden
        // entry is listed with its log name and can be edited there.
        AlertDialogController pin = latestDialog();
        fields(pin.view).get(0).setText("2468");
        fields(pin.view).get(1).setText("2468");
        pin.positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        byText(home.contentLayout, "Walk 2 \u00b7 " + MainActivity.formatTime(entry.timestamp)).performClick();
        View editor = sheet();
        fields(editor).get(0).setText("3");
        byText(editor, "SAVE").performClick();
        assertNotNull(byText(home.contentLayout, "Walk 3 \u00b7 " + MainActivity.formatTime(entry.timestamp)));
        // Restore leaves "No hidden trackers."; Delete, once confirmed, removes the hidden entry
        // from the database.
        byText(home.contentLayout, "Restore").performClick();
        assertNotNull(byText(home.contentLayout, "No hidden trackers."));
        byText(home.contentLayout, "Delete").performClick();
        latestDialog().positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(home.database.getEvent(entry.id));
        assertNotNull(byText(home.contentLayout, "No hidden entries."));
        byText(home.getWindow().getDecorView(), "Home").performClick();
        assertNotNull(byText(home.contentLayout, "Run"));
        assertNotNull(byText(home.contentLayout, "Walk"));

        byText(home.getWindow().getDecorView(), "Settings").performClick();
        byText(home.contentLayout, "Data & privacy").performClick();
        byText(home.contentLayout, "Hidden Logs").performClick();
        // Lock leaves hidden-logs mode and returns to Settings.
        byText(home.contentLayout, "Lock Hidden Logs").performClick();
        assertFalse(home.hiddenLogsMode);
        assertEquals("Settings", home.subtitleView.getText().toString());
    }

    @Test
    public void metricsCountEventsBetweenMidnightAndFiveAsNight() {
        MainActivity home = homeWithWalk();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        // Yesterday at 2, 3 and 14 o'clock. Hours 2 and 3 fall between midnight and five and 14
        // does not, so night is reported with the count 2.
        for (int hour : new int[]{2, 3, 14}) {
            day.set(Calendar.HOUR_OF_DAY, hour);
            home.database.insertEvent(1, day.getTimeInMillis(), "2", "km", "", null, null, System.currentTimeMillis(), "", true);
        }
        byText(home.getWindow().getDecorView(), "Settings").performClick();
        byText(home.contentLayout, "Data & privacy").performClick();
        byText(home.contentLayout, "Metrics").performClick();
        assertNotNull(byText(home.contentLayout, "Night contains the most recorded events (2)."));
    }

    @Test
    public void metricsShowIntervalInsightsAndStoredReadings() {
        // Entries 4, 3 and 1 hours old plus one now give intervals of 1, 2 and 1 hours. Their
        // mean, 4 h / 3 = 80 minutes, is shown as "1h 20m", and the count reads 4.
        MainActivity home = homeWithWalk(4, 3, 1);
        long now = System.currentTimeMillis();
        // The new entry carries an EVENT DoseRecord with reading 70. Metrics lists it as "Walk ·
        // Event · 70 bpm · time" and opens its check-in, where 72 replaces it as firstReading.
        long event = home.database.insertEvent(1, now, "", "", "", new DoseRecord(0, "EVENT", now, 70, null, null, null, null, "", "", "MANUAL", "", 0, 0), null, now, "", true);
        byText(home.getWindow().getDecorView(), "Settings").performClick();
        byText(home.contentLayout, "Data & privacy").performClick();
        byText(home.contentLayout, "Metrics").performClick();
        assertNotNull(byText(home.contentLayout, "4 recorded events"));
        assertNotNull(byText(home.contentLayout, "Average interval"));
        assertNotNull(byText(home.contentLayout, "1h 20m"));
        byText(home.contentLayout, "Walk \u00b7 Event \u00b7 70 bpm \u00b7 " + MainActivity.formatTime(now)).performClick();
        View checkIn = sheet();
        assertNotNull(byText(checkIn, "Event \u00b7 Walk"));
        fields(checkIn).get(0).setText("72");
        byText(checkIn, "SAVE").performClick();
        assertEquals(Integer.valueOf(72), home.database.findVital("EVENT", event).firstReading);
    }
}
