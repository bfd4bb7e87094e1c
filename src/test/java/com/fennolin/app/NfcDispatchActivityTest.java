/*
 * Simulates tag taps on NfcDispatchActivity and checks what each saved Tap Action does. Each test
 * saves ActionRequest entries, keyed by token, in the application's store, and inserts items
 * through its own DatabaseHelper. tap then builds the NDEF_DISCOVERED intent the system would
 * deliver for a tag carrying "v1:" plus that token, so the activity must find the action by token
 * and act on the item it names. Results are read from the database, the latest toast, the started
 * activity or the latest dialog, always after the main looper has been idled.
 */
package com.fennolin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionRequest;
import unnamed.DatabaseHelper;

/** A tapped FennoLin tag runs its Tap Action: log an entry, start a fast (timer), open the log. */
@RunWith(RobolectricTestRunner.class)
public class NfcDispatchActivityTest {
    /**
     * Builds a 43-character token of one repeated character, so each action gets a distinct token
     * that is easy to tell apart; for example, token('L') is 43 L's.
     */
    private static String token(char c) {
        char[] chars = new char[43];
        Arrays.fill(chars, c);
        return new String(chars);
    }

    /** Taps the tag carrying this token, as the system hands an NDEF_DISCOVERED intent over. */
    private static NfcDispatchActivity tap(String token) {
        FennoLinApp app = (FennoLinApp) RuntimeEnvironment.getApplication();
        // The tag holds an external-type record whose payload is "v1:" plus the token in ASCII. It
        // is followed by an Android application record naming the app's package.
        NdefMessage message = new NdefMessage(NdefRecord.createExternal("nfc-vendor.example", "ldtag",
                ("v1:" + token).getBytes(StandardCharsets.US_ASCII)), NdefRecord.createApplicationRecord("com.fennolin.app"));
        Intent intent = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED, Uri.parse("vnd.android.nfc://ext/nfc-vendor.example:ldtag"))
                .setPackage(app.getPackageName())
                .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[]{message});
        // Fails early if the manifest does not route this intent to NfcDispatchActivity, before
        // the activity is built by hand.
        assertEquals(NfcDispatchActivity.class.getName(),
                app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name);
        NfcDispatchActivity activity = Robolectric.buildActivity(NfcDispatchActivity.class, intent).setup().get();
        // Idles the main looper so work the activity posted during setup, such as logging and
        // toasts, has finished before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void tappedTagsLogStartAFastAndOpenTheLog() {
        FennoLinApp app = (FennoLinApp) RuntimeEnvironment.getApplication();
        DatabaseHelper db = new DatabaseHelper(app, 0);
        long now = System.currentTimeMillis();
        long coffee = DatabaseHelper.insertItem(db.getWritableDatabase(), "Coffee", "cup", "1", "", 0, now);
        // The three actions differ in token and in the fifth argument (1, 10 and 3). The
        // assertions below show these codes select logging, starting a fast and opening the log.
        app.getStore().saveSession(new ActionRequest("log", token('L'), "Coffee", coffee, 1, "", 1, true, now, 0L, 0L, ""));
        app.getStore().saveSession(new ActionRequest("fast", token('F'), "Coffee", coffee, 10, "", 1, true, now, 0L, 0L, ""));
        app.getStore().saveSession(new ActionRequest("open", token('O'), "Coffee", coffee, 3, "", 1, true, now, 0L, 0L, ""));

        tap(token('L'));
        assertEquals(1, db.eventsFor(coffee).size());
        assertEquals("cup", db.eventsFor(coffee).get(0).unit);
        assertEquals("Logged Coffee \u00b7 1", ShadowToast.getTextOfLatestToast());
        // Two more taps (past the tap debounce) count three uses on the Tap Actions list.
        for (int i = 0; i < 2; i++) {
            // Three seconds between taps keeps each repeat past the debounce, so every tap logs: 1
            // + 2 = 3 events.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
            tap(token('L'));
        }
        assertEquals(3, db.eventsFor(coffee).size());
        // A freshly built Tap Actions list reads the use count back from storage.
        View list = Robolectric.buildActivity(NfcAutomationsActivity.class).setup().get().getWindow().getDecorView();
        assertTrue(find(list, "3 successful uses") != null);

        tap(token('F'));
        assertTrue(db.hasActiveFast(coffee));

        Intent opened = shadowOf(tap(token('O'))).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // The opened intent names the item through the nfc_open_item extra, which reads as 0 when
        // missing.
        assertEquals(coffee, opened.getLongExtra("nfc_open_item", 0));
        db.close();
    }

    @Test
    public void aQuickSheetTagOpensTheSheetWhoseRowLogsThatLog() {
        FennoLinApp app = (FennoLinApp) RuntimeEnvironment.getApplication();
        DatabaseHelper db = new DatabaseHelper(app, 0);
        long now = System.currentTimeMillis();
        DatabaseHelper.insertItem(db.getWritableDatabase(), "Coffee", "cup", "1", "", 0, now);
        long water = DatabaseHelper.insertItem(db.getWritableDatabase(), "Water", "mL", "250", "", 0, now);
        // Code 9 targets Water rather than the first item, Coffee, so the logged row and unit
        // prove the sheet logs the action's own item.
        app.getStore().saveSession(new ActionRequest("sheet", token('Q'), "Water", water, 9, "", 1, true, now, 0L, 0L, ""));

        Intent opened = shadowOf(tap(token('Q'))).getNextStartedActivity();
        // The started intent is handed to a new MainActivity, which shows the quick sheet as a
        // dialog.
        Robolectric.buildActivity(MainActivity.class, opened).setup();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        find(sheet.getWindow().getDecorView(), "Water").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!sheet.isShowing());
        assertEquals(1, db.eventsFor(water).size());
        assertEquals("mL", db.eventsFor(water).get(0).unit);
        db.close();
    }

    @Test
    public void askingTapsLogOnlyOnceAnswered() {
        FennoLinApp app = (FennoLinApp) RuntimeEnvironment.getApplication();
        DatabaseHelper db = new DatabaseHelper(app, 0);
        long now = System.currentTimeMillis();
        long pill = DatabaseHelper.insertTimer(db.getWritableDatabase(), "Pill", "mg", "5", "", 240, now);
        // The two Pill actions differ only in the seventh argument: 2 for the asking tap and 1 for
        // the direct one.
        app.getStore().saveSession(new ActionRequest("ask", token('A'), "Pill", pill, 1, "", 2, true, now, 0L, 0L, ""));
        app.getStore().saveSession(new ActionRequest("now", token('N'), "Pill", pill, 1, "", 1, true, now, 0L, 0L, ""));

        tap(token('A'));
        assertEquals(0, db.eventsFor(pill).size());
        answer("Log");
        assertEquals(1, db.eventsFor(pill).size());

        // The 240-minute interval has just started again: the tap asks before logging anyway.
        tap(token('N'));
        assertEquals(1, db.eventsFor(pill).size());
        answer("Log anyway");
        assertEquals(2, db.eventsFor(pill).size());
        db.close();
    }

    /**
     * Clicks the button with this text in the latest dialog, then idles the main looper so the
     * resulting log is written before the next assertion.
     */
    private static void answer(String button) {
        View found = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
        found.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given text or
     * starts with it followed by " · ", so a row such as "Water · …" still matches "Water".
     * Returns null when nothing matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && (text.equals(((TextView) view).getText().toString())
                || ((TextView) view).getText().toString().startsWith(text + " \u00b7 "))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
