/*
 * Dispatches on a kind byte set at construction, so one class serves several jobs posted for
 * MainActivity. Kinds 11 and 12 make their blocking request inside run, on whatever thread calls
 * it. They then pass a StatusResult to ActivityResultRunnable through runOnUiThread. Backup
 * derives an AES key from the stored recovery key, encrypts the items and events tables and
 * uploads them with PUT, and delete sends DELETE for the same key. Both record or clear the
 * last-success time in the encrypted-backup preferences and turn every exception into a failed
 * result.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.fennolin.app.MainActivity;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * One task type for several main-screen jobs, chosen by kind: 5 refreshes the shown screen, 6
 * reports a failed photo import, 7 opens Hidden Logs once unlocked, 11 runs an encrypted backup
 * and 12 deletes the cloud backup (both on a worker thread, posting the outcome back), and any
 * other kind rebuilds the day view after the day or time zone changed.
 */
public final class PhotoImportErrorTask implements Runnable {
    public final byte kind;
    public final MainActivity activity;

    public PhotoImportErrorTask(MainActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 5:
                activity.requestRefresh();
                return;
            case 6:
                activity.showToast("Photo import failed");
                return;
            case 7:
                activity.showHiddenLogsScreen();
                return;
            case 11:
                // The byte passed along (0 here, 1 for delete) tells ActivityResultRunnable which
                // operation the result belongs to.
                activity.runOnUiThread(new ActivityResultRunnable(activity, backup(), (byte) 0));
                return;
            case 12:
                activity.runOnUiThread(new ActivityResultRunnable(activity, deleteBackup(), (byte) 1));
                return;
            default:
                // Only the day view depends on the day start; other screens are left as they are.
                if (activity.screenState == 13) {
                    activity.buildLayout();
                }
                return;
        }
    }

    /**
     * Encrypts timers and their events with the stored recovery key (the same scheme restore
     * decrypts) and uploads them. Photos and health readings are not included.
     */
    private StatusResult backup() {
        ComponentHolder componentHolder = activity.appCoordinator;
        try {
            // The key is read and parsed first, so a missing or unreadable key throws and ends as
            // a failed result below.
            NoteData recoveryKey = storedRecoveryKey(componentHolder);
            JSONObject data = new JSONObject();
            data.put("items", activity.database.tableJson("items"));
            data.put("events", activity.database.tableJson("events"));
            // Salt and IV are drawn fresh for every backup, so two uploads of the same data never
            // share a derived key or a GCM nonce.
            SecureRandom random = new SecureRandom();
            byte[] salt = new byte[16];
            random.nextBytes(salt);
            byte[] iv = new byte[12];
            random.nextBytes(iv);
            char[] passphrase = ((String) recoveryKey.payload).toCharArray();
            // PBKDF2 with HMAC-SHA256 and 210,000 iterations stretches the recovery key into a
            // 256-bit AES key, and a restore must use the same salt, count and length.
            byte[] encoded = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                    .generateSecret(new PBEKeySpec(passphrase, salt, 210000, 256)).getEncoded();
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(encoded, "AES"), new GCMParameterSpec(128, iv));
            // The recovery key's id is bound in as associated data, so decryption fails
            // authentication under a key with a different id even when the passphrase matches.
            cipher.updateAAD(("fennolin-backup-v1\n" + (String) recoveryKey.id).getBytes(StandardCharsets.UTF_8));
            byte[] ciphertext = cipher.doFinal(data.toString().getBytes(StandardCharsets.UTF_8));
            JSONObject body = new JSONObject();
            // Salt, iv and ciphertext all go into the body Base64-encoded with the same flags, and
            // doFinal has already appended the GCM tag to the ciphertext.
            body.put("salt", Base64.encodeToString(salt, 11));
            body.put("iv", Base64.encodeToString(iv, 11));
            body.put("ciphertext", Base64.encodeToString(ciphertext, 11));
            ServiceResponse response = ComponentHolder.request("PUT", recoveryKey, body);
            // Integer division maps any 2xx status to 2, so 200 and 204 both count as success,
            // while 404 or 500 fail.
            if (response.status / 100 != 2) {
                return new StatusResult(false, "Backup service returned " + response.status);
            }
            // The time is saved only after a 2xx reply.
            backupPrefs().edit().putLong("last-success", System.currentTimeMillis()).apply();
            return new StatusResult(true, "Backup saved");
        } catch (Exception e) {
            return new StatusResult(false, ComponentHolder.describeError(e));
        }
    }

    /** Deletes the uploaded backup; the records on this phone are not touched. */
    private StatusResult deleteBackup() {
        ComponentHolder componentHolder = activity.appCoordinator;
        try {
            ServiceResponse response = ComponentHolder.request("DELETE", storedRecoveryKey(componentHolder), null);
            // 404 is checked before the general test so that a missing backup gets its own
            // message, and last-success is then kept.
            if (response.status == 404) {
                return new StatusResult(false, "No cloud backup was found");
            }
            if (response.status / 100 != 2) {
                return new StatusResult(false, "Backup service returned " + response.status);
            }
            // With last-success removed, no successful backup is remembered after the delete.
            backupPrefs().edit().remove("last-success").apply();
            return new StatusResult(true, "Cloud backup deleted");
        } catch (Exception e) {
            return new StatusResult(false, ComponentHolder.describeError(e));
        }
    }

    private static NoteData storedRecoveryKey(ComponentHolder componentHolder) throws Exception {
        return ComponentHolder.parseRecoveryKey(((RecoveryKeyStore) componentHolder.recoveryKeyStore).importer.readRecoveryKey());
    }

    private SharedPreferences backupPrefs() {
        return activity.getSharedPreferences("encrypted-backup", Context.MODE_PRIVATE);
    }
}
