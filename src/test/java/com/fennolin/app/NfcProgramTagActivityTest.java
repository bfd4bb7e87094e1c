/*
 * Exercises writing Tap Actions to NFC tags through NfcAutomationsActivity and
 * NfcProgramTagActivity. Each test makes NFC look present and enabled, starts the Add or Manage
 * flow from the list and feeds the started intent into the program activity. It then dispatches a
 * fake tag through the shadow adapter. The fake tag built by blankTag keeps what the activity
 * writes in a one-slot array, so the written payload can be compared with the token of the action
 * saved in the store's secondary list.
 */
package com.fennolin.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.INfcTag;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionRequest;
import unnamed.DatabaseHelper;

/** Adding a Tap Action writes the tag with the anonymous token and saves the action under it. */
@RunWith(RobolectricTestRunner.class)
public class NfcProgramTagActivityTest {
    /**
     * Depth-first search for the first TextView whose text or hint equals the given text. Matching
     * the hint lets an empty input, such as the amount field, be found by its label. Returns null
     * when nothing matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && (text.equals(((TextView) view).getText().toString())
                || text.equals(String.valueOf(((TextView) view).getHint())))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Clicks the matching view and idles the main looper. A missing text throws
     * NullPointerException, failing the test at that step.
     */
    private static void click(android.app.Activity activity, String text) {
        find(activity.getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A writable NDEF tag whose chip keeps what is written to it. */
    private static Tag blankTag(NdefMessage[] chip) {
        // INfcTag is stubbed by a dynamic proxy. ndefWrite keeps its second argument, the message,
        // in chip[0] and reports 0, and ndefRead hands that message back, so the chip behaves like
        // rewritable storage.
        INfcTag service = (INfcTag) Proxy.newProxyInstance(INfcTag.class.getClassLoader(), new Class[]{INfcTag.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "ndefWrite": chip[0] = (NdefMessage) args[1]; return 0;
                        case "ndefRead": return chip[0];
                        case "isNdef": case "isPresent": case "isTagUpToDate": return true;
                        // Every other call gets 0, false or null according to its return type.
                        // Returning null from a proxy handler for an int or boolean method would
                        // throw NullPointerException.
                        default: return method.getReturnType() == int.class ? 0 : method.getReturnType() == boolean.class ? false : null;
                    }
                });
        Bundle ndef = new Bundle();
        // These extras describe the NDEF technology as a read-write Type 2 tag with a size limit,
        // which the Ndef object built from this tag reads back.
        ndef.putInt(Ndef.EXTRA_NDEF_MAXLENGTH, 137);
        ndef.putInt(Ndef.EXTRA_NDEF_CARDSTATE, Ndef.NDEF_MODE_READ_WRITE);
        ndef.putInt(Ndef.EXTRA_NDEF_TYPE, Ndef.TYPE_2);
        // The tag offers only the NDEF technology, with its one extras bundle at the same index
        // and the proxy as its service.
        Tag tag = new Tag(new byte[]{1, 2, 3, 4}, new int[]{TagTechnology.NDEF}, new Bundle[]{ndef}, 1, 0L, service);
        // Robolectric's connect() only flips a flag, so the tag is marked connected to NDEF here.
        tag.setConnectedTechnology(TagTechnology.NDEF);
        return tag;
    }

    @Test
    public void addedTapActionIsWrittenToTheTagAndSaved() {
        FennoLinApp app = (FennoLinApp) RuntimeEnvironment.getApplication();
        DatabaseHelper db = new DatabaseHelper(app, 0);
        long coffee = DatabaseHelper.insertItem(db.getWritableDatabase(), "Coffee", "cup", "1", "", 0, System.currentTimeMillis());
        db.close();
        // Three switches make NFC look present and on: the hardware flag, the system feature and
        // the adapter's enabled state.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);

        NfcAutomationsActivity list = Robolectric.buildActivity(NfcAutomationsActivity.class).setup().get();
        click(list, "\uff0b  Add Tap Action");
        Intent add = shadowOf(list).getNextStartedActivity();
        NfcProgramTagActivity program = Robolectric.buildActivity(NfcProgramTagActivity.class, add).setup().get();
        click(program, "Coffee");
        // Writing is armed before the tag arrives, so the tag dispatched next is the one that gets
        // written.
        click(program, "Hold a tag to write");

        NdefMessage[] chip = new NdefMessage[1];
        shadowOf(NfcAdapter.getDefaultAdapter(app)).dispatchTagDiscovered(blankTag(chip));
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(find(program.getWindow().getDecorView(), "\u2713  Tag programmed"));
        // The store's secondary field holds the saved actions as a list. A single entry shows that
        // exactly one action was saved for the write.
        ArrayList<?> saved = (ArrayList<?>) app.getStore().secondary;
        assertEquals(1, saved.size());
        ActionRequest action = (ActionRequest) saved.get(0);
        assertEquals(coffee, action.targetId);
        // A plain log action is saved with code 1.
        assertEquals(1, action.action);
        // The first record on the chip carries "v1:" plus the saved token in ASCII, the same form
        // NfcDispatchActivityTest taps.
        assertArrayEquals(("v1:" + action.token).getBytes(StandardCharsets.US_ASCII), chip[0].getRecords()[0].getPayload());
    }

    @Test
    public void aSetAmountTapActionNeedsItsAmountAndListsIt() {
        FennoLinApp app = (FennoLinApp) RuntimeEnvironment.getApplication();
        DatabaseHelper db = new DatabaseHelper(app, 0);
        DatabaseHelper.insertItem(db.getWritableDatabase(), "Coffee", "cup", "1", "", 0, System.currentTimeMillis());
        db.close();
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);

        NfcAutomationsActivity list = Robolectric.buildActivity(NfcAutomationsActivity.class).setup().get();
        click(list, "\uff0b  Add Tap Action");
        NfcProgramTagActivity program = Robolectric.buildActivity(NfcProgramTagActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        click(program, "Coffee");
        click(program, "\u25cb  Log a set amount");
        click(program, "Hold a tag to write");
        // With no amount typed, the write is refused with a toast, and the amount field, labelled
        // with the item's unit, stays in view.
        assertEquals("Enter a valid amount first", ShadowToast.getTextOfLatestToast());
        assertNotNull(find(program.getWindow().getDecorView(), "Amount (cup)"));

        ((TextView) find(program.getWindow().getDecorView(), "Amount (cup)")).setText("2");
        click(program, "Hold a tag to write");
        shadowOf(NfcAdapter.getDefaultAdapter(app)).dispatchTagDiscovered(blankTag(new NdefMessage[1]));
        shadowOf(Looper.getMainLooper()).idle();
        list = Robolectric.buildActivity(NfcAutomationsActivity.class).setup().get();
        // A newly built list shows the saved action with its amount before the item name.
        assertNotNull(find(list.getWindow().getDecorView(), "Log 2 \u00b7 Coffee"));
    }

    @Test
    public void aLostTagIsReplacedByANewTagWithItsOwnToken() {
        FennoLinApp app = (FennoLinApp) RuntimeEnvironment.getApplication();
        DatabaseHelper db = new DatabaseHelper(app, 0);
        long coffee = DatabaseHelper.insertItem(db.getWritableDatabase(), "Coffee", "cup", "1", "", 0, System.currentTimeMillis());
        db.close();
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
        String lost = "q83vEjRWeJASNFZ4kBI0VniQEjRWeJASNFZ4kBI0Vng";
        // An existing action under id "desk" with this token stands for the tag being replaced.
        app.getStore().saveSession(new ActionRequest("desk", lost, "Desk", coffee, 1, "1", 1, true, 1L, 0L, 0L, ""));

        NfcAutomationsActivity list = Robolectric.buildActivity(NfcAutomationsActivity.class).setup().get();
        click(list, "Manage");
        // Picks a row from the Manage options and confirms it, which starts the program activity
        // for that action.
        TrackerLogTest.pickItem(6);
        TrackerLogTest.latestDialog().positiveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NfcProgramTagActivity program = Robolectric.buildActivity(NfcProgramTagActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        NdefMessage[] chip = new NdefMessage[1];
        shadowOf(NfcAdapter.getDefaultAdapter(app)).dispatchTagDiscovered(blankTag(chip));
        shadowOf(Looper.getMainLooper()).idle();

        ArrayList<?> saved = (ArrayList<?>) app.getStore().secondary;
        assertEquals(1, saved.size());
        ActionRequest replaced = (ActionRequest) saved.get(0);
        assertEquals("desk", replaced.id);
        // The replacement keeps the action's id and its single place in the list but gets a new
        // token, which is what the new chip carries.
        assertNotEquals(lost, replaced.token);
        assertArrayEquals(("v1:" + replaced.token).getBytes(StandardCharsets.US_ASCII), chip[0].getRecords()[0].getPayload());
    }
}
