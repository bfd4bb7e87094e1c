/*
 * Checks Encrypted Backup from end to end against a local RelayServer: enabling it makes the user
 * retype the recovery key, backups reach the relay, and after a simulated fresh install only the
 * full, correct key restores the logs. Every test shares one relay and an added keystore provider,
 * set up before each test and removed after it. The static helpers drive the app's dialogs through
 * latestDialog and byText, and the other tests in this package can reuse them.
 */
package com.fennolin.app;

import static com.fennolin.app.TrackerLogTest.byText;
import static com.fennolin.app.TrackerLogTest.latestDialog;
import static com.fennolin.app.TrustedCircleTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.security.Security;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.AlertDialogController;
import unnamed.DatabaseHelper;
import unnamed.RelayServer;

/**
 * Settings › Data & privacy › Encrypted Backup: Enable shows a recovery key that must be typed
 * again, the backup goes to the relay, and on a fresh install Restore with that key brings the
 * logs back.
 */
@RunWith(RobolectricTestRunner.class)
public class EncryptedBackupTest {
    final FennoLinApp app = (FennoLinApp) RuntimeEnvironment.getApplication();
    RelayServer relay;

    @Before
    public void start() throws Exception {
        Security.addProvider(new TrustedCircleTest.DeviceKeystore());
        relay = new RelayServer(0);
        // The app reads the relay address from preferences, so this step has to run before any
        // activity sends a backup.
        pointAtRelay();
    }

    @After
    public void stop() {
        relay.stop();
        Security.removeProvider("AndroidKeyStore");
    }

    void pointAtRelay() {
        // commit() writes the preference at once, so the new address is already stored when the
        // next activity starts.
        app.getSharedPreferences("relay", 0).edit().putString("base_url", relay.baseUrl()).commit();
    }

    static AlertDialogController openEncryptedBackup(MainActivity home) {
        // The screen may already show Settings › Data & privacy; the app navigates there only when
        // the entry is missing.
        if (byText(home.contentLayout, "Encrypted Backup") == null) {
            byText(home.getWindow().getDecorView(), "Settings").performClick();
            byText(home.contentLayout, "Data & privacy").performClick();
        }
        byText(home.contentLayout, "Encrypted Backup").performClick();
        return latestDialog();
    }

    /** Enable, shows the key and asks for it again; returns the key shown. */
    static String enableAndRetype(MainActivity home, boolean copy, String typed) {
        // The positive button of the first dialog starts Enable; the next dialog's view is a
        // TextView that shows the new key.
        openEncryptedBackup(home).positiveButton.performClick();
        AlertDialogController shown = latestDialog();
        String key = ((TextView) shown.view).getText().toString();
        (copy ? shown.neutralButton : shown.positiveButton).performClick();
        AlertDialogController confirm = latestDialog();
        ((EditText) confirm.view).setText(typed == null ? key : typed);
        confirm.positiveButton.performClick();
        // Runs the work posted to the main looper, so the result toast has been shown before the
        // caller reads it.
        ShadowLooper.idleMainLooper();
        return key;
    }

    static void restore(MainActivity home, String key) throws Exception {
        // Clears the previous toast, so the await below waits for this restore's own result.
        ShadowToast.reset();
        openEncryptedBackup(home).neutralButton.performClick();
        AlertDialogController ask = latestDialog();
        ((EditText) ask.view).setText(key);
        ask.positiveButton.performClick();
        // After the key is entered, a second dialog asks for confirmation; the restore starts only
        // when it is accepted.
        latestDialog().positiveButton.performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void backupGoesToTheRelayAndTheKeyRestoresItOnAFreshInstall() throws Exception {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = first.get();
        long tea = DatabaseHelper.insertItem(home.database.getWritableDatabase(), "Tea", "cup", "", "", 0, 1L);
        home.database.insertEvent(tea, 1700000000000L, "2", "cup", "green", null, null, 1L, "", false);

        enableAndRetype(home, false, "LD1.AAAA.BBBB");
        // A wrong retype must enable nothing; the next call starts the whole Enable flow again.
        assertEquals("Recovery keys do not match", ShadowToast.getTextOfLatestToast());
        String key = enableAndRetype(home, true, null);
        await(() -> "Backup saved".equals(ShadowToast.getTextOfLatestToast()));
        // Ten minutes (600000 ms) after the first entry. The second save below must include it,
        // because after the restore the test expects 2 entries.
        home.database.insertEvent(tea, 1700000600000L, "1", "cup", "", null, null, 1L, "", false);
        ShadowToast.reset();
        openEncryptedBackup(home).positiveButton.performClick();
        await(() -> "Backup saved".equals(ShadowToast.getTextOfLatestToast()));
        // Closing the first activity before the data is wiped keeps it from using the deleted
        // database.
        first.pause().stop().destroy();

        // A fresh install: no database, preferences or device keys are left.
        app.deleteDatabase("fennolin.db");
        // Each file in shared_prefs is named like relay.xml, so removing ".xml" gives the name
        // that getSharedPreferences expects.
        for (File prefs : new File(app.getApplicationInfo().dataDir, "shared_prefs").listFiles()) {
            app.getSharedPreferences(prefs.getName().replace(".xml", ""), Context.MODE_PRIVATE).edit().clear().commit();
        }
        TrustedCircleTest.DeviceKeystore.KEYS.clear();
        // Clearing every preferences file also erased the relay address, so it is written again.
        pointAtRelay();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(home.database.findItem(tea));

        String[] parts = key.split("\\.");
        // Keeps the first two dot-separated parts and replaces the third with the second part
        // repeated twice. The test expects the backup to be found but the data not to decrypt.
        String otherSecret = parts[0] + "." + parts[1] + "." + parts[1] + parts[1];
        restore(home, otherSecret);
        assertEquals("Recovery key is incorrect or the backup is damaged", ShadowToast.getTextOfLatestToast());
        // Replaces the middle part with the first 26 characters of the third. The test expects the
        // relay lookup to miss, which gives a different message from a bad secret.
        restore(home, parts[0] + "." + parts[2].substring(0, 26) + "." + parts[2]);
        assertEquals("Backup not found or recovery key is incorrect", ShadowToast.getTextOfLatestToast());
        restore(home, key);
        assertEquals("Backup restored", ShadowToast.getTextOfLatestToast());
        assertEquals("Tea", home.database.findItem(tea).name);
        assertEquals(2, home.database.eventsFor(tea).size());

        // The restored key sets Encrypted Backup up again; Delete cloud backup removes it from the relay.
        for (String outcome : new String[]{"Cloud backup deleted", "No cloud backup was found"}) {
            ShadowToast.reset();
            // Once backup is enabled, the neutral button leads to Delete cloud backup instead of
            // Restore.
            openEncryptedBackup(home).neutralButton.performClick();
            latestDialog().positiveButton.performClick();
            await(() -> outcome.equals(ShadowToast.getTextOfLatestToast()));
        }
    }
}
