/*
 * Drives the settings screen under Robolectric as a user would: each test builds the main
 * activity, opens a row through openRow and answers the dialog that latestDialog returns. It then
 * idles the main looper so that posted work finishes before asserting on stored state, toasts or
 * started intents. The tests share no state, since each builds its own activity and inserts its
 * own items and events through DatabaseHelper. field finds a dialog's EditText by its hint, so the
 * PIN tests can fill the three inputs without depending on their layout order.
 */
package com.fennolin.app;

import static com.fennolin.app.SettingsAppearanceTest.openRow;
import static com.fennolin.app.TrackerLogTest.collect;
import static com.fennolin.app.TrackerLogTest.latestDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.AlertDialogController;
import unnamed.BpmSettings;
import unnamed.DatabaseHelper;
import unnamed.HealthPermissionType;
import unnamed.LiveTimerNotifications;
import unnamed.PermissionStatus;

/** The settings rows of the first commit's actions that no page listed. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRowsTest {
    /**
     * Collects every EditText under root and returns the first whose hint equals hint, or null
     * when none matches. String.valueOf turns a missing hint into "null", so an unhinted field
     * never matches an ordinary hint. A caller that gets null fails with a NullPointerException on
     * setText.
     */
    static EditText field(View root, String hint) {
        List<View> fields = new ArrayList<>();
        collect(root, EditText.class, fields);
        for (View v : fields) if (hint.equals(String.valueOf(((EditText) v).getHint()))) return (EditText) v;
        return null;
    }

    @Test
    public void notificationLogsAndLiveHeartRateOnLogAreSaved() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The inserted item's id is kept so that the notification-log selection can be checked
        // against it below.
        long water = DatabaseHelper.insertItem(home.database.getWritableDatabase(), "Water", "glass", "", "", 0, 1L);
        openRow(home, "Notifications", "Notification Logs");
        AlertDialogController logs = latestDialog();
        assertEquals("Notification Logs", logs.title.toString());
        // Row 0 is clicked to pick the first listed item; with only Water inserted, the stored id
        // set must then contain Water's id.
        logs.listView.performItemClick(logs.listView.getChildAt(0), 0, 0);
        logs.positiveButton.performClick();
        // The positive button's handler may post its save to the main looper, so the looper is
        // idled before the stored set is read.
        ShadowLooper.idleMainLooper();
        assertTrue(LiveTimerNotifications.getItemIdSet(home, "item_ids").contains(water));

        openRow(home, "Integrations", "Live heart rate on log");
        AlertDialogController heart = latestDialog();
        heart.listView.performItemClick(heart.listView.getChildAt(0), 0, 0);
        heart.positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(BpmSettings.load(home).attachToLogs);

        // This row starts an activity instead of showing a dialog, so the started intent is read
        // from the shadow activity.
        openRow(home, "Integrations", "NFC tags in the store");
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("https://shop.example/store/ice-link/?ref=fennolin_app", store.getDataString());
    }

    @Test
    public void changePrivacyPinAndDeleteHiddenLogs() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A PIN is set first because the change dialog checks the Current PIN field against it.
        home.getDialog().setPin("1234");
        openRow(home, "Data & privacy", "Change privacy PIN");
        AlertDialogController dialog = latestDialog();
        field(dialog.view, "Current PIN").setText("1234");
        field(dialog.view, "New PIN").setText("5678");
        // Repeat differs from New by one digit, so this attempt must be rejected with the mismatch
        // toast and leave 1234 in place.
        field(dialog.view, "Repeat new PIN").setText("5679");
        dialog.positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("New PINs do not match.", ShadowToast.getTextOfLatestToast());

        openRow(home, "Data & privacy", "Change privacy PIN");
        dialog = latestDialog();
        field(dialog.view, "Current PIN").setText("1234");
        field(dialog.view, "New PIN").setText("5678");
        field(dialog.view, "Repeat new PIN").setText("5678");
        dialog.positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("PIN changed", ShadowToast.getTextOfLatestToast());
        // A verifyPin result of 1 is taken as a match for the new PIN.
        assertEquals(1, home.getDialog().verifyPin("5678"));

        long tea = DatabaseHelper.insertItem(home.database.getWritableDatabase(), "Tea", "cup", "", "", 0, 1L);
        // insertEvent returns the new event's id, and setHidden marks that event hidden. This
        // leaves exactly one hidden log, so the confirm button must read Delete 1.
        home.database.setHidden(home.database.insertEvent(tea, 1700000000000L, "1", "cup", "", null, null, 1L, "", false), true);
        openRow(home, "Data & privacy", "Delete all hidden logs");
        dialog = latestDialog();
        assertEquals("Delete 1", dialog.positiveButton.getText().toString());
        dialog.positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, home.database.hiddenCount());
    }

    @Test
    public void forgotPinDeletesEveryHiddenLogWithItsPhotoAndClearsThePin() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.getDialog().setPin("1234");
        long tea = DatabaseHelper.insertItem(home.database.getWritableDatabase(), "Tea", "cup", "", "", 0, 1L);
        // The photo is created under files/photos with the name later stored on the first event,
        // so the test can check that the file goes with its hidden log.
        File photo = new File(new File(home.getFilesDir(), "photos"), "tea.jpg");
        photo.getParentFile().mkdirs();
        assertTrue(photo.createNewFile());
        home.database.setHidden(home.database.insertEvent(tea, 1700000000000L, "1", "cup", "", null, null, 1L, "tea.jpg", false), true);
        // A second hidden event without a photo shows that every hidden log is removed, not only
        // those with a file.
        home.database.setHidden(home.database.insertEvent(tea, 1700000060000L, "2", "cup", "", null, null, 1L, "", false), true);
        openRow(home, "Data & privacy", "Hidden Logs");
        // The neutral button on the Hidden Logs dialog opens the forgot-PIN confirmation, which
        // then becomes the latest dialog.
        latestDialog().neutralButton.performClick();
        AlertDialogController forgot = latestDialog();
        assertEquals("Forgot your privacy PIN?", forgot.title.toString());
        forgot.positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Privacy PIN cleared", ShadowToast.getTextOfLatestToast());
        assertFalse(home.getDialog().hasPin());
        assertEquals(0, home.database.hiddenCount());
        assertFalse(photo.exists());
    }

    @Test
    public void removePrivacyPinKeepsHiddenLogsAndOpensThemWithoutAPin() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.getDialog().setPin("1234");
        long tea = DatabaseHelper.insertItem(home.database.getWritableDatabase(), "Tea", "cup", "", "", 0, 1L);
        home.database.setHidden(home.database.insertEvent(tea, 1700000000000L, "1", "cup", "", null, null, 1L, "", false), true);
        openRow(home, "Data & privacy", "Remove privacy PIN");
        AlertDialogController dialog = latestDialog();
        assertEquals("Remove privacy PIN?", dialog.title.toString());
        assertTrue(dialog.message.toString().startsWith("1 hidden log stays exactly as they are"));
        // Cancelling first shows that the negative button keeps the PIN. The row is then opened
        // again to confirm the removal.
        dialog.negativeButton.performClick();
        assertTrue(home.getDialog().hasPin());
        openRow(home, "Data & privacy", "Remove privacy PIN");
        latestDialog().positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Privacy PIN removed", ShadowToast.getTextOfLatestToast());
        assertFalse(home.getDialog().hasPin());
        // After removal the activity is expected on screen state 7, and the one hidden log
        // survives.
        assertEquals(7, home.screenState);
        assertEquals(1, home.database.hiddenCount());
    }

    @Test
    public void openHealthConnectAnnouncesItsStatusOnReturn() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        openRow(home, "Integrations", "Open Health Connect");
        // The row is started for a result, and its intent targets the Health Connect package.
        Intent open = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.apps.healthdata", open.getPackage());
        // Feeding back a cancelled result triggers the status recheck and its toast. Under
        // Robolectric the recorded status is expected to be unavailable.
        shadowOf(home).receiveResult(open, android.app.Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertEquals("Health Connect status updated", ShadowToast.getTextOfLatestToast());
        assertEquals(HealthPermissionType.HEALTH_CONNECT_UNAVAILABLE, ((PermissionStatus) home.heartMonitor).type);
    }
}
