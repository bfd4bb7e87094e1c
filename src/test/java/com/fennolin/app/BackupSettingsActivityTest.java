/*
 * Robolectric tests of the backup screens; helpers walk the whole view tree to find controls by
 * their exact text. The first test feeds back an empty sign-in result and checks that no account
 * is stored, so both the settings screen and the restore screen stay signed out. The second seeds
 * the account prefs by hand to reach the signed-in actions: the frequency choice starts a backup
 * that records a Drive error, and sign-out removes every backup key.
 */
package com.fennolin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AlertDialogController;
import unnamed.BackupActionClick;

/** Drive backup sits behind Google sign-in, which answers signed out here: the screens say so and back up nothing. */
@RunWith(RobolectricTestRunner.class)
public class BackupSettingsActivityTest {
    /**
     * Depth-first, adding the view itself before its children; out is filled in place and then
     * returned.
     */
    static List<View> views(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /**
     * Returns the first TextView in tree order whose text equals the given string exactly, or null
     * when there is none.
     */
    static View withText(Activity activity, String text) {
        for (View view : views(activity.getWindow().getDecorView(), new ArrayList<>())) {
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        }
        return null;
    }

    @Test
    public void signInBringsNoAccountSoNoBackupIsOffered() {
        BackupSettingsActivity screen = Robolectric.buildActivity(BackupSettingsActivity.class).setup().get();
        withText(screen, "Sign in with Google").performClick();
        // The click must have started an activity for result; the next lines answer it.
        ShadowActivity.IntentForResult signIn = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.intent.getAction());
        // An OK result with an empty Intent brings no account, so the screen keeps its sign-in
        // button and offers no backup.
        shadowOf(screen).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent());
        assertNotNull(withText(screen, "Sign in with Google"));
        assertNull(withText(screen, "Back Up Now"));
        assertFalse(screen.prefs.prefs.contains("account_email"));

        BackupRestoreDiscoveryActivity restore = Robolectric.buildActivity(BackupRestoreDiscoveryActivity.class).setup().get();
        assertNotNull(withText(restore, "No Google account linked. Please sign in under Backup Settings first."));
    }

    /**
     * The signed-in controls, which this host never shows (sign-in answers signed out): the
     * frequency choice schedules the periodic backup, which runs and stops at the Drive token;
     * Sign Out clears the backup metadata.
     */
    @Test
    public void frequencyChoiceSchedulesTheBackupAndSignOutClearsItsMetadata() throws Exception {
        BackupSettingsActivity screen = Robolectric.buildActivity(BackupSettingsActivity.class).setup().get();
        // commit writes at once, so the activity sees a signed-in account before the action runs.
        screen.prefs.prefs.edit().putString("account_email", "a@example.com").putString("drive_file_id", "f1").putLong("last_success_ms", 5L).commit();
        new BackupActionClick(screen, (byte) 4).onClick(null);
        AlertDialogController choices = TrackerLogTest.latestDialog();
        // Row 1 of the frequency list stores weekly.
        choices.listView.performItemClick(choices.listView.getChildAt(1), 1, 1);
        assertEquals("weekly", screen.prefs.prefs.getString("backup_frequency", ""));
        // await waits for the scheduled backup to record its error.
        TrustedCircleTest.await(() -> screen.prefs.prefs.contains("last_error"));
        assertEquals("Google Drive is not signed in", screen.prefs.prefs.getString("last_error", ""));

        // Tag 0 is the sign-out action here, as the loop proves by checking that every key is
        // gone, last_error included.
        new BackupActionClick(screen, (byte) 0).onClick(null);
        for (String key : new String[]{"account_email", "drive_file_id", "last_success_ms", "last_error"}) {
            assertFalse(key, screen.prefs.prefs.contains(key));
        }
    }
}
