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

/** Drive backup sits behind Google sign-in, which answers signed out here: the screens say so and back up nothing. */
@RunWith(RobolectricTestRunner.class)
public class BackupSettingsActivityTest {
    static List<View> views(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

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
        ShadowActivity.IntentForResult signIn = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.intent.getAction());
        shadowOf(screen).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent());
        assertNotNull(withText(screen, "Sign in with Google"));
        assertNull(withText(screen, "Back Up Now"));
        assertFalse(screen.prefs.prefs.contains("account_email"));

        BackupRestoreDiscoveryActivity restore = Robolectric.buildActivity(BackupRestoreDiscoveryActivity.class).setup().get();
        assertNotNull(withText(restore, "No Google account linked. Please sign in under Backup Settings first."));
    }
}
