/*
 * Click handler for the NFC tag programming screen. It first requires a valid amount for action
 * type 2 and a non-empty preset note for type 6. With clearMode set, it saves the mapping on this
 * phone only. Otherwise it checks NFC hardware and state, creates a tag token if needed, and
 * enters reader mode. Each path that changes screenState then rebuilds the screen.
 */
package unnamed;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.view.View;
import android.widget.Toast;

import com.fennolin.app.NfcProgramTagActivity;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicBoolean;

public final class NfcProgramClickListener implements View.OnClickListener {
    public final NfcProgramTagActivity activity;
    public final boolean clearMode;

    public NfcProgramClickListener(NfcProgramTagActivity activity, boolean clearMode) {
        this.activity = activity;
        this.clearMode = clearMode;
    }

    @Override
    public final void onClick(View view) {
        NfcProgramTagActivity activity = this.activity;
        boolean assignLocally = this.clearMode;
        int i = NfcProgramTagActivity.defaultValue;
        // Other action types skip both input checks.
        if (activity.actionType == 2 && !InputValidation.isValidAmount(activity.amount.trim())) {
            Toast.makeText(activity, "Enter a valid amount first", 0).show();
        } else if (activity.actionType == 6 && activity.presetNote.trim().isEmpty()) {
            Toast.makeText(activity, "Enter a preset note first", 0).show();
        } else if (assignLocally) {
            // A RuntimeException from saving switches to error state 3 with a message; either way
            // the screen is rebuilt.
            try {
                activity.saveAutomation();
                Toast.makeText(activity, "Assigned on this device", 0).show();
                activity.screenState = 4;
            } catch (RuntimeException unused) {
                activity.errorMessage = "Couldn't save the mapping on this phone. Try again.";
                activity.screenState = 3;
            }
            activity.buildScreen();
        } else {
            NfcAdapter nfcAdapter = activity.nfcAdapter;
            if (nfcAdapter == null) {
                Toast.makeText(activity, "This phone has no NFC hardware", 0).show();
            } else if (!nfcAdapter.isEnabled()) {
                Toast.makeText(activity, "Turn on NFC in Settings, then try again", 0).show();
                // Opens the system NFC settings screen and stops; the user must click again after
                // enabling NFC.
                activity.startActivity(new Intent("android.settings.NFC_SETTINGS"));
            } else {
                // The token is made only when empty: 32 SecureRandom bytes encoded as unpadded
                // URL-safe Base64 give 43 characters.
                if (activity.tagToken.isEmpty()) {
                    TypedWrapper randomHolder = activity.tokenGenerator;
                    Base64.Encoder withoutPadding = Base64.getUrlEncoder().withoutPadding();
                    byte[] bArr = new byte[32];
                    ((SecureRandom) randomHolder.value).nextBytes(bArr);
                    activity.tagToken = withoutPadding.encodeToString(bArr);
                }
                activity.screenState = 2;
                ((AtomicBoolean) activity.readInFlight.value).set(false);
                activity.enableReaderMode();
                activity.buildScreen();
            }
        }
    }
}
