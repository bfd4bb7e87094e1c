/*
 * Runs one of two jobs chosen by kind. Kind 0 passes the input string to the activity's
 * connected-session rendering. Any other kind restores an encrypted backup, using the input as the
 * recovery key: it parses the key, fetches the backup through ComponentHolder.request, derives an
 * AES key with PBKDF2 and decrypts the payload with AES-GCM. It then applies the decrypted JSON
 * and saves the trimmed key. The network call and key derivation run inside run(); only the final
 * StatusResult is posted to the UI thread through ActivityResultRunnable.
 */
package unnamed;

import android.net.Uri;
import android.util.Base64;

import com.fennolin.app.MainActivity;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public final class BackupRestoreTask implements Runnable {
    public final byte kind;
    public final MainActivity activity;
    public final String input;

    public BackupRestoreTask(MainActivity mainActivity, String str, byte b) {
        this.kind = b;
        this.activity = mainActivity;
        this.input = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Uri uri = MainActivity.CONTROLLER_URI;
        switch (this.kind) {
            case 0:
                this.activity.renderConnectedSession(this.input);
                break;
            default:
                ComponentHolder componentHolder = this.activity.appCoordinator;
                componentHolder.getClass();
                StatusResult statusResult;
                try {
                    NoteData recoveryKey = ComponentHolder.parseRecoveryKey(this.input);
                    ServiceResponse response = ComponentHolder.request("GET", recoveryKey, null);
                    int status = response.status;
                    JSONObject body = response.body;
                    // Any status other than 200 ends the restore without decrypting. A 404 gets a
                    // message pointing at a wrong key or a missing backup; every other status is
                    // reported with its code.
                    if (status != 200) {
                        String message = status == 404 ? "Backup not found or recovery key is incorrect"
                                : "Restore service returned " + status;
                        statusResult = new StatusResult(false, message);
                    } else {
                        // Flag 11 is Base64 URL_SAFE | NO_WRAP | NO_PADDING (8 + 2 + 1), so salt,
                        // iv and ciphertext must arrive in unpadded URL-safe form.
                        byte[] salt = Base64.decode(body.getString("salt"), 11);
                        byte[] iv = Base64.decode(body.getString("iv"), 11);
                        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                        String passphrase = (String) recoveryKey.payload;
                        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
                        char[] passphraseChars = passphrase.toCharArray();
                        // PBKDF2-HMAC-SHA256 runs 210000 iterations over the recovery key's
                        // payload with the server-supplied salt and yields 256 bits, giving an
                        // AES-256 key.
                        byte[] encoded = keyFactory.generateSecret(new PBEKeySpec(passphraseChars, salt, 210000, 256))
                                .getEncoded();
                        // Mode 2 is Cipher.DECRYPT_MODE, with a 128-bit GCM tag and the
                        // server-supplied iv.
                        cipher.init(2, new SecretKeySpec(encoded, "AES"), new GCMParameterSpec(128, iv));
                        // The backup id is bound to the ciphertext as associated data.
                        String aad = "fennolin-backup-v1\n" + (String) recoveryKey.id;
                        Charset charset = StandardCharsets.UTF_8;
                        // The associated data must be fed in before doFinal and must match the
                        // bytes used at encryption. Any difference, such as another backup id,
                        // makes the tag check fail.
                        cipher.updateAAD(aad.getBytes(charset));
                        byte[] plain = cipher.doFinal(Base64.decode(body.getString("ciphertext"), 11));
                        String json = new String(plain, charset);
                        componentHolder.applyBackup(new JSONObject(json));
                        ((RecoveryKeyStore) componentHolder.recoveryKeyStore).save(this.input.trim());
                        statusResult = new StatusResult(true, "Backup restored");
                    }
                } catch (AEADBadTagException e) {
                    // A GCM tag failure cannot tell a wrong key apart from an altered ciphertext
                    // or id, so one message covers both.
                    statusResult = new StatusResult(false, "Recovery key is incorrect or the backup is damaged");
                } catch (Exception e) {
                    statusResult = new StatusResult(false, ComponentHolder.describeError(e));
                }
                // Every branch, including both catch blocks, reaches this post, so the UI always
                // gets exactly one result.
                this.activity.runOnUiThread(new ActivityResultRunnable(this.activity, statusResult, (byte) 2));
                break;
        }
    }
}
