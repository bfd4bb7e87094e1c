/*
 * Keeps app state in one private SharedPreferences file chosen by the constructor: a salted PBKDF2
 * PIN hash with attempt and cooldown counters, aod display settings, backup bookkeeping and
 * per-device secrets. PIN checks hash the entered text with the stored salt and iteration count
 * and compare the result with the stored hash. Five misses in a row start a one-minute cooldown.
 * Device secrets are decrypted with an AES-GCM key held in the Android Keystore and created on
 * first use. Aod settings are written as key strings and read back by matching each string against
 * every ordinal's key, with the chosen preset's values as defaults.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.fennolin.app.MainActivity;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;

/**
 * Wraps one of the app's SharedPreferences files: privacy PIN, settings, backup metadata
 * or connected-device secrets.
 */
public final class SecureSettingsStore {
    public static final String[] LAUNCHER_ALIASES = {"MainActivity", "ClassicLauncher", "AuraLauncher", "OnyxLauncher"};
    /**
     * Set once by whichever constructor runs; every key read or written below lives in this one
     * file.
     */
    public final android.content.SharedPreferences prefs;

    /**
     * Only kind 3 selects the device secrets file; every other value, including 0, selects the
     * backup metadata file.
     */
    public SecureSettingsStore(Context context, byte kind) {
        switch (kind) {
            case 3:
                prefs = context.getApplicationContext().getSharedPreferences("connected-device-secrets", Context.MODE_PRIVATE);
                return;
            default:
                prefs = context.getApplicationContext().getSharedPreferences("fennolin_backup_meta", Context.MODE_PRIVATE);
                return;
        }
    }

    public SecureSettingsStore(HostActivity host) {
        prefs = host.getApplicationContext().getSharedPreferences("fennolin_settings", Context.MODE_PRIVATE);
    }

    public SecureSettingsStore(MainActivity activity) {
        prefs = activity.getApplicationContext().getSharedPreferences("fennolin_privacy", Context.MODE_PRIVATE);
    }

    /**
     * A PIN counts as set only when both keys exist; setPin writes them together and clearPinState
     * removes them together.
     */
    public boolean hasPin() {
        return prefs.contains("pin_hash") && prefs.contains("pin_salt");
    }

    /**
     * Never negative: with the cooldown end 1500 ms ahead this returns 1500, and with no stored
     * end (0) or a past one it returns 0.
     */
    public long getPinCooldownRemainingMs() {
        long until = prefs.getLong("pin_cooldown_until", 0);
        long remaining = until - System.currentTimeMillis();
        return Math.max(0, remaining);
    }

    // Result codes: 1 = success, 2 = wrong PIN, 3 = locked out, 4 = no PIN set, 6 = error.
    public int verifyPin(String enteredPin) {
        // The order matters: a missing PIN gives 4 and an active cooldown gives 3 before any
        // hashing, and neither case changes the attempt counter.
        if (!hasPin()) return 4;
        if (getPinCooldownRemainingMs() > 0) return 3;
        String saltB64 = prefs.getString("pin_salt", null);
        String expectedHash = prefs.getString("pin_hash", null);
        // Falls back to 210000, the count setPin stores, when no iteration count is saved.
        int iterations = prefs.getInt("pin_iter", 210000);
        if (saltB64 == null || expectedHash == null) return 4;
        String computedHash;
        try {
            byte[] salt = Base64.getDecoder().decode(saltB64);
            // The entered text is trimmed, and a null PIN becomes the empty string, before it is
            // hashed with the stored salt.
            computedHash = deriveKey(enteredPin == null ? "" : enteredPin.trim(), salt, iterations);
        } catch (Exception e) {
            return 6;
        }
        // Constant-time comparison of the stored and computed hashes.
        byte[] expected = expectedHash.getBytes(StandardCharsets.US_ASCII);
        byte[] actual = computedHash.getBytes(StandardCharsets.US_ASCII);
        // Seeding diff with the length XOR makes any length mismatch fail. The loop runs over
        // expected's full length and reads actual[0] when actual is shorter, so the work does not
        // depend on where the bytes first differ.
        int diff = expected.length ^ actual.length;
        for (int i = 0; i < expected.length; i++) {
            diff |= expected[i] ^ actual[i < actual.length ? i : 0];
        }
        if (diff == 0) {
            // A match clears both the miss counter and any cooldown.
            prefs.edit().putInt("pin_attempts", 0).putLong("pin_cooldown_until", 0).apply();
            return 1;
        } else {
            // Example: after 4 earlier misses this one makes 5, so the counter resets to 0 and the
            // cooldown is set 60000 ms ahead, giving 3; after 1 earlier miss it stores 2 and
            // returns 2.
            int attempts = prefs.getInt("pin_attempts", 0) + 1;
            SharedPreferences.Editor editor = prefs.edit().putInt("pin_attempts", attempts);
            if (attempts >= 5) {
                editor.putInt("pin_attempts", 0).putLong("pin_cooldown_until", System.currentTimeMillis() + 60000);
            }
            editor.apply();
            // apply() updates the in-memory values at once, so this read already sees a cooldown
            // written just above.
            return getPinCooldownRemainingMs() > 0 ? 3 : 2;
        }
    }

    /**
     * Each call draws a fresh 16-byte salt, so the same PIN stores a different hash every time; it
     * also resets attempts and cooldown. A null pin makes deriveKey throw, which is caught and
     * gives 6.
     */
    public int setPin(String pin) {
        try {
            byte[] salt = new byte[16];
            new SecureRandom().nextBytes(salt);
            String hash = deriveKey(pin, salt, 210000);
            prefs.edit()
                    .putString("pin_salt", Base64.getEncoder().encodeToString(salt))
                    .putString("pin_hash", hash)
                    .putInt("pin_iter", 210000)
                    .putInt("pin_attempts", 0)
                    .putLong("pin_cooldown_until", 0)
                    .apply();
            return 1;
        } catch (Exception e) {
            return 6;
        }
    }

    /**
     * Removes every PIN key, so afterwards hasPin is false and verifyPin returns 4.
     */
    public void clearPinState() {
        prefs.edit().remove("pin_salt").remove("pin_hash").remove("pin_iter").remove("pin_attempts").remove("pin_cooldown_until").apply();
    }

    /**
     * Derives 256 bits with PBKDF2 over HMAC-SHA256 and returns them as Base64; the 32 bytes
     * always encode to 44 characters. The finally block clears the spec's password copy even when
     * derivation throws.
     */
    public static String deriveKey(String password, byte[] salt, int iterations) throws NoSuchAlgorithmException, InvalidKeySpecException {
        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, iterations, 256);
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
            byte[] encoded = factory.generateSecret(spec).getEncoded();
            return Base64.getEncoder().encodeToString(encoded);
        } finally {
            spec.clearPassword();
        }
    }

    /**
     * Returns the existing keystore key under the alias if there is one. Otherwise it generates a
     * 256-bit AES key limited to GCM with no padding and to encrypt and decrypt use. Later calls
     * then find that key.
     */
    public static SecretKey getOrCreateDeviceAuthKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        SecretKey key = (SecretKey) keyStore.getKey("fennolin.connected-device-auth.v1", null);
        if (key != null) {
            return key;
        }
        KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        generator.init(new KeyGenParameterSpec.Builder("fennolin.connected-device-auth.v1",
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes("GCM")
                .setEncryptionPaddings("NoPadding").setKeySize(256).build());
        return generator.generateKey();
    }

    /**
     * Length is counted after trimming: "  abc  " trims to 3 and fails, while any 4 to 32
     * characters pass.
     */
    public static boolean isValidSecret(String secret) {
        if (secret == null) {
            return false;
        }
        String trimmed = secret.trim();
        return trimmed.length() >= 4 && trimmed.length() <= 32;
    }

    /**
     * Accepts six colon-separated hex pairs in either case. Uppercasing with Locale.ROOT keeps the
     * result the same under any device locale. The null return is reached only if
     * Failures.failArgument returns.
     */
    public static String normalizeDeviceAddress(String address) {
        // String.matches must match the whole string, so any text before or after the six pairs
        // fails; (?i) makes the hex digits case-insensitive.
        if (address != null && address.matches("(?i)([0-9a-f]{2}:){5}[0-9a-f]{2}")) {
            return address.toUpperCase(Locale.ROOT);
        }
        Failures.failArgument("A valid Bluetooth device is required.");
        return null;
    }

    /**
     * Mode 2's defaults decide which preset name is used when none is stored. Once the preset is
     * known, its own defaults become the fallbacks for the remaining fields.
     */
    public AodConfig loadAodConfig() {
        AodConfig config = AodConfig.fromMode(2);
        String presetName = prefs.getString("aod_preset", AodEnums.presetKey(config.type));
        int preset = 2;
        if (presetName != null) {
            // A stored preset name that matches none of the seven ordinals' keys leaves preset at
            // 2.
            for (int candidate : AodEnums.ordinals(7)) {
                if (AodEnums.presetKey(candidate).equals(presetName)) {
                    preset = candidate;
                    break;
                }
            }
        }
        // Every preset but 7 supplies its own defaults for the values read below.
        if (preset != 7) {
            config = AodConfig.fromMode(preset);
        }
        String layoutName = prefs.getString("aod_layout", AodEnums.layoutKey(config.interval));
        // An absent key reads as the preset's layout key, which matches that layout. A stored name
        // that matches nothing gives 1 instead.
        int layout = 1;
        if (layoutName != null) {
            for (int candidate : AodEnums.ordinals(3)) {
                if (AodEnums.layoutKey(candidate).equals(layoutName)) {
                    layout = candidate;
                    break;
                }
            }
        }
        String densityName = prefs.getString("aod_density", AodEnums.densityKey(config.density));
        // As with layout, an unmatched stored density name gives 1, not the preset's density.
        int density = 1;
        if (densityName != null) {
            for (int candidate : AodEnums.ordinals(3)) {
                if (AodEnums.densityKey(candidate).equals(densityName)) {
                    density = candidate;
                    break;
                }
            }
        }
        // Cover mode is stored as an int value rather than a name; a stored int matching no
        // coverModeValue among the three ordinals gives 3.
        int storedCoverMode = prefs.getInt("aod_cover_mode", AodEnums.coverModeValue(config.displayMode));
        int coverMode = 3;
        for (int candidate : AodEnums.ordinals(3)) {
            if (AodEnums.coverModeValue(candidate) == storedCoverMode) {
                coverMode = candidate;
                break;
            }
        }
        // Each element falls back to the matching field of the preset's config when its key is
        // absent or holds an unknown name.
        int clock = readElementMode(config.timeout, "aod_clock");
        int battery = readElementMode(config.delay, "aod_battery");
        int wifi = readElementMode(config.count, "aod_wifi");
        int cellular = readElementMode(config.threshold, "aod_cellular");
        int bluetooth = readElementMode(config.level, "aod_bluetooth");
        int activeLog = readElementMode(config.step, "aod_active_log");
        int activeTimer = readElementMode(config.ceiling, "aod_active_timer");
        int lastLog = readElementMode(config.window, "aod_last_log");
        int secondary = readElementMode(config.repeat, "aod_secondary");
        return new AodConfig(preset, layout, density, coverMode, clock, battery, wifi, cellular, bluetooth,
                activeLog, activeTimer, lastLog, secondary);
    }

    /**
     * Clears account, file id, local result and remote backup keys; restore_snapshot_path is not
     * among them, so the value from setRestoreSnapshotPath stays.
     */
    public void clearBackupMetadata() {
        prefs.edit().remove("account_email").remove("drive_file_id").remove("drive_meta_file_id").remove("last_success_ms")
                .remove("last_attempt_ms").remove("last_error").remove("last_size_bytes").remove("last_backup_version")
                .remove("remote_backup_ms").remove("remote_backup_version").remove("remote_backup_size").apply();
    }

    /**
     * Looks the name up among five ordinals. Unlike the readers in loadAodConfig, an unmatched
     * name returns the given fallback itself, not a fixed ordinal.
     */
    public int readElementMode(int fallback, String key) {
        String name = prefs.getString(key, AodEnums.elementKey(fallback));
        if (name != null) {
            for (int candidate : AodEnums.ordinals(5)) {
                if (AodEnums.elementKey(candidate).equals(name)) {
                    return candidate;
                }
            }
        }
        return fallback;
    }

    public String readDeviceSecret(String address) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException,
            KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
            CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The normalized address makes lowercase and uppercase forms of one device share a single
        // key.
        String key = "device-key." + normalizeDeviceAddress(address);
        // Stored as "<iv>:<ciphertext>", both Base64.
        String[] parts = prefs.getString(key, "").split(":", -1);
        if (parts.length != 2) {
            return "";
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // Uses a 128-bit GCM tag with the stored IV. A changed ciphertext or a different key makes
        // doFinal throw rather than return wrong text.
        cipher.init(Cipher.DECRYPT_MODE, getOrCreateDeviceAuthKey(),
                new GCMParameterSpec(128, android.util.Base64.decode(parts[0], android.util.Base64.NO_WRAP)));
        return new String(cipher.doFinal(android.util.Base64.decode(parts[1], android.util.Base64.NO_WRAP)), StandardCharsets.US_ASCII);
    }

    public void recordBackupSuccess(long timeMs, long sizeBytes) {
        // A success sets both the last-success and last-attempt times to timeMs and clears
        // last_error to the empty string, besides storing the size and a fixed version string.
        prefs.edit().putLong("last_success_ms", timeMs).putLong("last_attempt_ms", timeMs).putString("last_error", "")
                .putLong("last_size_bytes", sizeBytes).putString("last_backup_version", "7.2.16").apply();
    }

    public boolean saveAodConfig(AodConfig config) {
        // Uses commit(), unlike the other writers here, so it blocks until the file is written and
        // returns whether that worked. It writes the same keys loadAodConfig reads, plus
        // aod_config_version 1.
        return prefs.edit().putInt("aod_config_version", 1).putString("aod_preset", AodEnums.presetKey(config.type))
                .putString("aod_layout", AodEnums.layoutKey(config.interval)).putString("aod_density", AodEnums.densityKey(config.density))
                .putInt("aod_cover_mode", AodEnums.coverModeValue(config.displayMode)).putString("aod_clock", AodEnums.elementKey(config.timeout))
                .putString("aod_battery", AodEnums.elementKey(config.delay)).putString("aod_wifi", AodEnums.elementKey(config.count))
                .putString("aod_cellular", AodEnums.elementKey(config.threshold)).putString("aod_bluetooth", AodEnums.elementKey(config.level))
                .putString("aod_active_log", AodEnums.elementKey(config.step)).putString("aod_active_timer", AodEnums.elementKey(config.ceiling))
                .putString("aod_last_log", AodEnums.elementKey(config.window)).putString("aod_secondary", AodEnums.elementKey(config.repeat)).commit();
    }

    public void setDriveFileId(String fileId) {
        // A null id is stored as the empty string, as in the setters that follow.
        prefs.edit().putString("drive_file_id", fileId == null ? "" : fileId).apply();
    }

    public void setDriveMetaFileId(String fileId) {
        prefs.edit().putString("drive_meta_file_id", fileId == null ? "" : fileId).apply();
    }

    public void setRemoteBackupInfo(long timeMs, long sizeBytes, String version) {
        prefs.edit().putLong("remote_backup_ms", timeMs).putString("remote_backup_version", version == null ? "" : version)
                .putLong("remote_backup_size", sizeBytes).apply();
    }

    public void setRestoreSnapshotPath(String path) {
        prefs.edit().putString("restore_snapshot_path", path == null ? "" : path).apply();
    }
}
