package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BackupImporter implements ValueSource, EncryptedBackup {
    /** Marks an event logged before the item's interval since its last log had run out. */
    public static final String INTERVAL_OVERRIDE_TRIGGER = "CREATE TRIGGER IF NOT EXISTS events_interval_override_audit AFTER INSERT ON events"
                    + " WHEN COALESCE((SELECT interval_minutes FROM items WHERE id=NEW.item),0)>0"
                    + " AND NEW.time>COALESCE((SELECT last FROM items WHERE id=NEW.item),0)"
                    + " AND NEW.time<(COALESCE((SELECT last FROM items WHERE id=NEW.item),0)"
                    + "+(SELECT interval_minutes FROM items WHERE id=NEW.item)*60000)"
                    + " BEGIN UPDATE events SET interval_override=1 WHERE id=NEW.id; END";


    public final Context appContext;

    /**
     * Values 0, 1 and any unlisted value keep the application context; only 2 stores the given
     * context as is.
     */
    public BackupImporter(Context appContext, byte ignored) {
        switch (ignored) {
            case 0:
            default:
                this.appContext = appContext.getApplicationContext();
                break;
            case 1:
                this.appContext = appContext.getApplicationContext();
                break;
            case 2:
                this.appContext = appContext;
                break;
        }
    }

    /**
     * Restores SharedPreferences from a JSON object.
     * Handles Boolean, Int, Long, Double (stored as float), String and JSONArray (stored as a string set).
     * A JSONObject.NULL value removes the preference.
     */
    public static void restorePreferences(SharedPreferences prefs, JSONObject values) {
        // Keys not in values are left untouched. All changes go out together through apply() at
        // the end, asynchronously. A key that throws is logged and skipped without stopping the
        // rest.
        SharedPreferences.Editor editor = prefs.edit();
        java.util.Map<String, ?> current = prefs.getAll();
        Iterator<String> keys = values.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                Object value = values.get(key);
                if (value == null || value == JSONObject.NULL) {
                    editor.remove(key);
                    continue;
                }
                if (value instanceof Boolean) {
                    editor.putBoolean(key, (Boolean) value);
                } else if (value instanceof Integer) {
                    // org.json returns whole numbers as Integer when they fit in 32 bits and as
                    // Long otherwise. So the type already stored under the key decides whether a
                    // small value is restored with putLong, putFloat or putInt.
                    Object existing = current.get(key);
                    if (existing instanceof Long) {
                        editor.putLong(key, (Integer) value);
                    } else if (existing instanceof Float) {
                        editor.putFloat(key, (Integer) value);
                    } else {
                        editor.putInt(key, (Integer) value);
                    }
                } else if (value instanceof Long) {
                    editor.putLong(key, (Long) value);
                } else if (value instanceof Double) {
                    // JSONObject.get() returns Double for floating-point numbers
                    editor.putFloat(key, ((Double) value).floatValue());
                } else if (value instanceof String) {
                    editor.putString(key, (String) value);
                } else if (value instanceof JSONArray) {
                    // Restore string sets
                    JSONArray arr = (JSONArray) value;
                    java.util.HashSet<String> strSet = new java.util.HashSet<>();
                    for (int i = 0; i < arr.length(); i++) {
                        // Duplicates collapse into one entry because the target is a set.
                        strSet.add(arr.optString(i, ""));
                    }
                    editor.putStringSet(key, strSet);
                }
                // Other types (JSONObject, etc.) are ignored.
            } catch (Exception e) {
                Log.w("FennoLin.BackupImporter",
                        "Failed to restore pref key '" + key + "': " + e.getMessage());
            }
        }
        editor.apply();
    }

    /**
     * Inserts each JSON object as one row, with column names taken from its keys. Integers are
     * stored as long and booleans as 1/0. Any other value, such as a nested object or array, is
     * stored as its toString text. A null array inserts nothing.
     */
    public static void insertRows(android.database.sqlite.SQLiteDatabase db,
                                    String table, JSONArray rows) {
        if (rows == null) return;
        int i = 0;
        try {
            for (; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                android.content.ContentValues cv = new android.content.ContentValues();
                java.util.Iterator<String> keys = row.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object val = row.get(key);
                    if (val == null || val == JSONObject.NULL) {
                        cv.putNull(key);
                    } else if (val instanceof Long || val instanceof Integer) {
                        cv.put(key, ((Number) val).longValue());
                    } else if (val instanceof Double || val instanceof Float) {
                        cv.put(key, ((Number) val).doubleValue());
                    } else if (val instanceof Boolean) {
                        cv.put(key, (Boolean) val ? 1 : 0);
                    } else {
                        cv.put(key, val.toString());
                    }
                }
                db.insertOrThrow(table, null, cv);
            }
        } catch (Exception e) {
            Log.w("FennoLin.BackupImporter", "insertRows [" + table + "] row " + i
                    + " failed: " + e.getMessage());
            // Stops at the first failing row and logs its index i. The rethrow lets the caller's
            // transaction roll back rows already inserted.
            throw new RuntimeException("Row insert failed for " + table + ": " + e.getMessage(), e);
        }
        Log.d("FennoLin.BackupImporter", "Inserted " + rows.length() + " rows into " + table);
    }

    /**
     * Returns the AES-256 key under BACKUP_KEY_ALIAS, generating it in the Android keystore on
     * first use. It works only for GCM without padding. Losing or replacing it makes stored
     * envelopes undecryptable.
     */
    public static javax.crypto.SecretKey getOrCreateBackupKey()
            throws java.io.IOException,
                   java.security.InvalidAlgorithmParameterException,
                   java.security.KeyStoreException,
                   java.security.NoSuchAlgorithmException,
                   java.security.NoSuchProviderException,
                   java.security.UnrecoverableKeyException,
                   java.security.cert.CertificateException {
        java.security.KeyStore ks = java.security.KeyStore.getInstance("AndroidKeyStore");
        ks.load(null);
        javax.crypto.SecretKey key = (javax.crypto.SecretKey) ks.getKey(BACKUP_KEY_ALIAS, null);
        if (key != null) return key;
        javax.crypto.KeyGenerator keyGenerator = javax.crypto.KeyGenerator.getInstance(
                "AES", "AndroidKeyStore");
        keyGenerator.init(new android.security.keystore.KeyGenParameterSpec.Builder(
                BACKUP_KEY_ALIAS,
                android.security.keystore.KeyProperties.PURPOSE_ENCRYPT
                        | android.security.keystore.KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(android.security.keystore.KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(android.security.keystore.KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build());
        return keyGenerator.generateKey();
    }

    // ── SHA-256 helper ────────────────────────────────────────────────────────

    public static String sha256Hex(File file) throws IOException, NoSuchAlgorithmException {
        // Reads the whole file into memory. The result is 64 lowercase hex characters; & 0xFF maps
        // each byte to 0..255 before formatting.
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
        digest.update(bytes);
        byte[] digestBytes = digest.digest();
        StringBuilder sb = new StringBuilder(digestBytes.length * 2);
        for (byte b : digestBytes) {
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * Imports a backup from an already-extracted temporary directory.
     *
     * The database part runs in a single transaction — a failure there
     * rolls back all database changes.
     *
     * Media files are handled separately by {@link #restoreMedia}.
     *
     * @param importDir  extracted backup contents (directory tree)
     * @throws IOException on unrecoverable error (rolls back DB transaction)
     */
    public void importBackup(File importDir) throws IOException {
        File dbFile = new File(importDir, "database.json");
        // Nothing is changed until database.json exists and parses. Both checks return before the
        // database is opened.
        if (!dbFile.exists()) {
            BackupLogger.fail("database.json missing from archive");
            return;
        }

        JSONObject root;
        try {
            String dbJson = new String(java.nio.file.Files.readAllBytes(dbFile.toPath()), StandardCharsets.UTF_8);
            root = new JSONObject(dbJson);
        } catch (Exception e) {
            BackupLogger.failWithCause("Cannot parse database.json: ", e.getMessage(), e);
            return;
        }

        // -- Database (single transaction) ------------------------------------
        Context ctx = appContext;
        DatabaseHelper dbHelper = new DatabaseHelper(ctx, 0);
        android.database.sqlite.SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            // Drop the audit trigger while rows are re-inserted; it is recreated below
            db.execSQL("DROP TRIGGER IF EXISTS events_interval_override_audit");

            // Clear existing data
            db.execSQL("DELETE FROM metric_snapshots");
            db.execSQL("DELETE FROM external_vital_transfers");
            db.execSQL("DELETE FROM perf_physiology");
            db.execSQL("DELETE FROM perf_recovery");
            db.execSQL("DELETE FROM perf_subjective");
            db.execSQL("DELETE FROM perf_attachment");
            db.execSQL("DELETE FROM perf_event");
            db.execSQL("DELETE FROM rocket_match");
            db.execSQL("DELETE FROM perf_session");
            // Adding a table needs both a DELETE here and an insertRows call below, or old rows
            // survive next to restored ones.
            db.execSQL("DELETE FROM events");
            db.execSQL("DELETE FROM items");
            db.execSQL("DELETE FROM safety");
            // Restore rows from JSON
            insertRows(db, "items", root.optJSONArray("items"));
            insertRows(db, "events", root.optJSONArray("events"));
            insertRows(db, "metric_snapshots", root.optJSONArray("metric_snapshots"));
            insertRows(db, "external_vital_transfers", root.optJSONArray("external_vital_transfers_committed"));
            insertRows(db, "perf_session", root.optJSONArray("perf_sessions"));
            insertRows(db, "perf_event", root.optJSONArray("perf_events"));
            insertRows(db, "perf_physiology", root.optJSONArray("perf_physiology"));
            insertRows(db, "perf_recovery", root.optJSONArray("perf_recovery"));
            insertRows(db, "perf_subjective", root.optJSONArray("perf_subjective"));
            insertRows(db, "perf_attachment", root.optJSONArray("perf_attachments"));
            insertRows(db, "rocket_match", root.optJSONArray("rocket_matches"));
            insertRows(db, "safety", root.optJSONArray("safety"));
            // Recompute items.last from the freshly inserted visible events.
            db.execSQL("UPDATE items SET last = COALESCE((SELECT MAX(time) FROM events WHERE events.item = items.id AND COALESCE(hidden,0)=0), 0)");
            // Recreate interval override trigger after data restore
            db.execSQL(INTERVAL_OVERRIDE_TRIGGER);
            db.setTransactionSuccessful();
            Log.d("FennoLin.BackupImporter", "Database import committed");
        } catch (Exception e) {
            // Any failure ends here without setTransactionSuccessful, including the
            // RuntimeException from insertRows. endTransaction then rolls back every delete and
            // insert.
            throw new IOException("Database import failed (rolled back): " + e.getMessage(), e);
        } finally {
            db.endTransaction();
            dbHelper.close();
        }

        // -- Preferences ------------------------------------------------------
        File prefsFile = new File(importDir, "preferences.json");
        // Preferences are written only after the database commit, so a problem here never undoes
        // the database import. A missing or unparsable file is only logged.
        if (!prefsFile.exists()) {
            Log.w("FennoLin.BackupImporter", "preferences.json missing — skipping preferences restore");
        } else {
            JSONObject prefsRoot;
            try {
                String prefsJson = new String(java.nio.file.Files.readAllBytes(prefsFile.toPath()), StandardCharsets.UTF_8);
                prefsRoot = new JSONObject(prefsJson);
            } catch (Exception e) {
                Log.w("FennoLin.BackupImporter", "Cannot parse preferences.json: " + e.getMessage() + " — skipping");
                prefsRoot = null;
            }

            if (prefsRoot != null) {
                // These two files are merged: keys absent from the backup keep their current
                // values.
                JSONObject fennolinPrefsJson = prefsRoot.optJSONObject("fennolin_settings");
                if (fennolinPrefsJson != null) {
                    SharedPreferences fennolinPrefs = ctx.getSharedPreferences("fennolin_settings", Context.MODE_PRIVATE);
                    restorePreferences(fennolinPrefs, fennolinPrefsJson);
                }

                JSONObject privacyPrefsJson = prefsRoot.optJSONObject("fennolin_privacy");
                if (privacyPrefsJson != null) {
                    SharedPreferences privacyPrefs = ctx.getSharedPreferences("fennolin_privacy", Context.MODE_PRIVATE);
                    restorePreferences(privacyPrefs, privacyPrefsJson);
                }

                // @smart_reminders — global switch and per-item enabled set
                JSONObject sarJson = prefsRoot.optJSONObject("smart_reminders");
                if (sarJson != null) {
                    SharedPreferences sarPrefs = ctx.getSharedPreferences(
                            "smart_reminders", Context.MODE_PRIVATE);
                    SharedPreferences.Editor sarEdit = sarPrefs.edit();
                    // Unlike the files above, smart_reminders is replaced wholesale. If
                    // enabled_items is absent the set ends up removed, and global_enabled defaults
                    // to false.
                    sarEdit.clear();
                    sarEdit.putBoolean("global_enabled",
                            sarJson.optBoolean("global_enabled", false));
                    org.json.JSONArray enabledArr = sarJson.optJSONArray("enabled_items");
                    if (enabledArr != null) {
                        java.util.HashSet<String> enabledSet = new java.util.HashSet<>();
                        for (int i = 0; i < enabledArr.length(); i++) {
                            enabledSet.add(enabledArr.optString(i, ""));
                        }
                        // Blank entries are dropped from the enabled set.
                        enabledSet.remove("");
                        sarEdit.putStringSet("enabled_items", enabledSet);
                    }
                    sarEdit.apply();
                }

                Log.d("FennoLin.BackupImporter", "Preferences restored");
            }
        }

        // -- NFC item mappings (non-fatal) ------------------------------------
        // Restore nfc_automations.tsv if present in the backup.
        // A missing or unreadable file does not fail the import.
        File nfcSrc = new File(importDir, "nfc_automations.tsv");
        File nfcDst = new File(ctx.getFilesDir(), "nfc_automations.tsv");
        if (!nfcSrc.exists()) {
            Log.d("FennoLin.BackupImporter", "nfc_automations.tsv not in archive — skipping");
        } else {
            try {
                byte[] nfcBytes = java.nio.file.Files.readAllBytes(nfcSrc.toPath());
                // Write to a temporary file, then rename it into place. If the rename fails, the
                // bytes are written directly and the temporary file is removed.
                File nfcTmp = new File(ctx.getFilesDir(), "nfc_automations.tsv.restore_tmp");
                java.nio.file.Files.write(nfcTmp.toPath(), nfcBytes);
                // Removed first because File.renameTo may not replace an existing file on every
                // platform.
                if (nfcDst.exists()) nfcDst.delete();
                if (!nfcTmp.renameTo(nfcDst)) {
                    java.nio.file.Files.write(nfcDst.toPath(), nfcBytes);
                    nfcTmp.delete();
                }
                Log.d("FennoLin.BackupImporter", "NFC automations restored: " + nfcBytes.length + " bytes");
            } catch (Exception e) {
                Log.w("FennoLin.BackupImporter", "NFC automations restore failed (non-fatal): " + e.getMessage());
            }
        }

        // Media is restored separately via restoreMedia()
        Log.d("FennoLin.BackupImporter", "Import complete (media handled separately)");
    }

    /**
     * Restores media from a temp directory to the app's photo directory.
     *
     * @param importDir temp dir containing media/
     * @return number of files that failed to restore
     */
    public int restoreMedia(File importDir, FennoLinUtils utils) {
        // Returns 0 without copying when media/ is missing, or when the manifest is missing,
        // unreadable or empty.
        File mediaDir = new File(importDir, "media");
        if (!mediaDir.isDirectory()) return 0;
        ArrayList<MediaEntry> entries = new ArrayList<>();
        File manifestFile = new File(importDir, "media/media_manifest.json");
        if (manifestFile.exists()) {
            try {
                String manifestJson = new String(Files.readAllBytes(manifestFile.toPath()), StandardCharsets.UTF_8);
                JSONArray manifest = new JSONArray(manifestJson);
                for (int i = 0; i < manifest.length(); i++) {
                    JSONObject entry = manifest.getJSONObject(i);
                    String fileName = entry.getString("filename");
                    entry.optLong("size", 0L);
                    String sha256 = entry.optString("sha256", "");
                    entries.add(new MediaEntry(fileName, sha256));
                }
            } catch (Exception e) {
                // Entries parsed before the error are kept and still restored.
                Log.w("FennoLin.BackupReader", "Could not parse media manifest: " + e.getMessage());
            }
        }
        if (entries.isEmpty()) return 0;

        Context ctx = appContext;
        File photosDir = new File(ctx.getFilesDir(), "photos");
        photosDir.mkdirs();
        int failed = 0;
        for (MediaEntry entry : entries) {
            String fileName = entry.fileName;
            String expectedHash = entry.sha256;
            File src = new File(mediaDir, fileName);
            File dst = new File(photosDir, fileName);
            // A name that resolves outside media/ or photos/, for example one containing .., is
            // counted as failed and not copied.
            if (!isInside(mediaDir, src) || !isInside(photosDir, dst)) {
                Log.w("FennoLin.BackupImporter", "Invalid media file name: " + fileName);
                failed++;
                continue;
            }
            if (!src.exists()) {
                Log.w("FennoLin.BackupImporter", "Missing media file: " + fileName);
            } else {
                try {
                    String actualHash = sha256Hex(src);
                    // An empty manifest hash skips verification
                    if (expectedHash.isEmpty() || actualHash.equals(expectedHash)) {
                        Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
                        continue;
                    }
                    Log.w("FennoLin.BackupImporter", "Media file corrupt (hash mismatch): " + fileName);
                } catch (Exception e) {
                    Log.w("FennoLin.BackupImporter", "Failed to restore media " + fileName + ": " + e.getMessage());
                }
            }
            // Reached on a missing file, a hash mismatch or a copy error. Successful copies skip
            // it through continue.
            failed++;
        }

        // Reference clean-up runs only when something failed, and only for paths
        // PhotoPaths.isPlainFileName accepts. Each update is its own write with no enclosing
        // transaction, and errors are only logged.
        if (failed > 0) {
            Log.w("FennoLin.BackupImporter", failed + " media files could not be restored");
            // Clear photo references whose files did not make it into the photo directory
            SQLiteOpenHelper helper = new DatabaseHelper(ctx, 0);
            SQLiteDatabase db = helper.getWritableDatabase();
            try {
                Cursor events = db.rawQuery(
                        "SELECT id, photo_path FROM events WHERE photo_path IS NOT NULL AND photo_path != ''",
                        null);
                while (events.moveToNext()) {
                    long eventId = events.getLong(0);
                    String photoPath = events.getString(1);
                    if (PhotoPaths.isValidName(photoPath) && !new File(photosDir, photoPath).exists()) {
                        ContentValues cv = new ContentValues();
                        cv.putNull("photo_path");
                        db.update("events", cv, "id=?", new String[]{String.valueOf(eventId)});
                    }
                }
                events.close();
                Cursor items = db.rawQuery(
                        "SELECT id, cover_photo_path FROM items WHERE cover_photo_path IS NOT NULL",
                        null);
                while (items.moveToNext()) {
                    long itemId = items.getLong(0);
                    String coverPath = items.getString(1);
                    if (PhotoPaths.isValidName(coverPath) && !new File(photosDir, coverPath).exists()) {
                        ContentValues cv = new ContentValues();
                        cv.putNull("cover_photo_path");
                        db.update("items", cv, "id=?", new String[]{String.valueOf(itemId)});
                    }
                }
                items.close();
            } catch (Exception e) {
                Log.w("FennoLin.BackupImporter", "clearDanglingPhotoRefs failed: " + e.getMessage());
            } finally {
                helper.close();
            }
        }
        Log.d("FennoLin.BackupImporter", "Media restore: " + (entries.size() - failed) + "/" + entries.size() + " ok");
        return failed;
    }

    /**
     * True only when file lies strictly below base once .. and symlinks are resolved. The
     * separator suffix rejects base itself and siblings: /a/photos does not contain /a/photos2/x.
     * An IOException counts as outside.
     */
    private static boolean isInside(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    // ── Recovery key storage ──────────────────────────────────────────────────

    private static final String BACKUP_KEY_ALIAS = "fennolin.encrypted-backup.v1";

    /**
     * Decrypts the envelope written by saveRecoveryKey and returns "" when none is stored. An
     * altered envelope or a regenerated key makes doFinal fail the 128-bit GCM tag check and
     * throw.
     */
    public String readRecoveryKey()
            throws java.io.IOException,
                   java.security.InvalidAlgorithmParameterException,
                   java.security.InvalidKeyException,
                   java.security.KeyStoreException,
                   java.security.NoSuchAlgorithmException,
                   java.security.NoSuchProviderException,
                   java.security.UnrecoverableKeyException,
                   java.security.cert.CertificateException,
                   javax.crypto.BadPaddingException,
                   javax.crypto.IllegalBlockSizeException,
                   javax.crypto.NoSuchPaddingException {
        SharedPreferences prefs = appContext.getSharedPreferences("encrypted-backup", Context.MODE_PRIVATE);
        String envelope = prefs.getString("recovery-envelope", "");
        // Limit -1 keeps empty trailing fields, so "abc:" still yields two parts.
        String[] parts = envelope.split(":", -1);
        // Envelope is two base64 fields: iv:ciphertext
        if (parts.length != 2) return "";
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
        // With no key in the keystore this creates a new one, which cannot decrypt an older
        // envelope.
        javax.crypto.SecretKey key = getOrCreateBackupKey();
        cipher.init(javax.crypto.Cipher.DECRYPT_MODE, key,
                new javax.crypto.spec.GCMParameterSpec(128, android.util.Base64.decode(parts[0], android.util.Base64.NO_WRAP)));
        byte[] plaintext = cipher.doFinal(android.util.Base64.decode(parts[1], android.util.Base64.NO_WRAP));
        return new String(plaintext, StandardCharsets.UTF_8);
    }

    public void saveRecoveryKey(String recoveryKey)
            throws java.io.IOException,
                   java.security.InvalidAlgorithmParameterException,
                   java.security.InvalidKeyException,
                   java.security.KeyStoreException,
                   java.security.NoSuchAlgorithmException,
                   java.security.NoSuchProviderException,
                   java.security.UnrecoverableKeyException,
                   java.security.cert.CertificateException,
                   javax.crypto.BadPaddingException,
                   javax.crypto.IllegalBlockSizeException,
                   javax.crypto.NoSuchPaddingException {
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
        javax.crypto.SecretKey key = getOrCreateBackupKey();
        // No IV is passed here; the keystore picks a fresh random one on each call, which getIV()
        // reads back.
        cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, key);
        byte[] iv = cipher.getIV();
        byte[] ciphertext = cipher.doFinal(recoveryKey.getBytes(StandardCharsets.UTF_8));
        String envelope = android.util.Base64.encodeToString(iv, android.util.Base64.NO_WRAP)
                + ":"
                + android.util.Base64.encodeToString(ciphertext, android.util.Base64.NO_WRAP);
        SharedPreferences prefs = appContext.getSharedPreferences("encrypted-backup", Context.MODE_PRIVATE);
        // commit() rather than apply() so a failed write is known before returning.
        boolean ok = prefs.edit().putString("recovery-envelope", envelope).commit();
        if (!ok) {
            BackupLogger.failUnchecked("Could not save recovery key");
        }
    }

    @Override
    public void enable(String recoveryKey) throws Exception {
        saveRecoveryKey(recoveryKey);
    }

    /**
     * Loads hermetic flag overrides from overrides.txt, only on eng/userdebug builds
     * signed with dev or test keys. The result is cached process-wide.
     */
    @Override
    public Object get() {
        Context context = appContext;
        Object flagState = FlagRegistry.state;
        OverrideSource overrides;
        // There is one result per process, computed under the class lock. An absent result is
        // cached too, so later calls never re-check the build or the file. Only an IOException
        // leaves the cache unset, so the next call retries.
        synchronized (HermeticOverridesCache.class) {
            overrides = HermeticOverridesCache.cached;
            if (overrides == null) {
                String buildType = Build.TYPE;
                String buildTags = Build.TAGS;
                // Reads as (not eng and not userdebug) or (no dev-keys and no test-keys). Both the
                // build type and the signing tag must match.
                if (!buildType.equals("eng") && !buildType.equals("userdebug")
                        || !buildTags.contains("dev-keys") && !buildTags.contains("test-keys")) {
                    overrides = AbsentValue.INSTANCE;
                } else {
                    // Device-protected storage lets the file be read before the user first
                    // unlocks.
                    if (!context.isDeviceProtectedStorage()) {
                        context = context.createDeviceProtectedStorageContext();
                    }
                    // getDir may create the directory, so writes are allowed as well. The previous
                    // policy is restored in finally.
                    StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                    try {
                        StrictMode.allowThreadDiskWrites();
                        OverrideSource overridesFile;
                        File file = null;
                        try {
                            file = new File(context.getDir("phenotype_hermetic", 0), "overrides.txt");
                        } catch (RuntimeException e) {
                            Log.e("HermeticFileOverrides", "no data dir", e);
                        }
                        if (file != null && file.exists()) {
                            overridesFile = new Present(file);
                        } else {
                            overridesFile = AbsentValue.INSTANCE;
                        }
                        if (!overridesFile.isPresent()) {
                            overrides = AbsentValue.INSTANCE;
                        } else {
                            Object source = overridesFile.get();
                            try (BufferedReader reader = new BufferedReader(
                                    new InputStreamReader(new FileInputStream((File) source)))) {
                                CompactMap flagsByPackage = new CompactMap(0);
                                HashMap<String, String> decodedValues = new HashMap<>();
                                String line;
                                while ((line = reader.readLine()) != null) {
                                    // Each line: <package> <flag name> <value>, name and value URI-encoded
                                    String[] parts = line.split(" ", 3);
                                    if (parts.length != 3) {
                                        Log.e("HermeticFileOverrides", "Invalid: " + line);
                                        continue;
                                    }
                                    String packageName = new String(parts[0]);
                                    String flagName = Uri.decode(new String(parts[1]));
                                    String value = decodedValues.get(parts[2]);
                                    if (value == null) {
                                        String rawValue = new String(parts[2]);
                                        value = Uri.decode(rawValue);
                                        // Cache short values and values that needed no decoding
                                        if (value.length() < 1024 || value == rawValue) {
                                            decodedValues.put(rawValue, value);
                                        }
                                    }
                                    if (!flagsByPackage.containsKey(packageName)) {
                                        flagsByPackage.put(packageName, new CompactMap(0));
                                    }
                                    ((CompactMap) flagsByPackage.get(packageName)).put(flagName, value);
                                }
                                Log.w("HermeticFileOverrides",
                                        "Parsed " + source.toString() + " for Android package "
                                                + context.getPackageName());
                                overrides = new Present(new FlagOverrides(flagsByPackage));
                            } catch (IOException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    } finally {
                        StrictMode.setThreadPolicy(policy);
                    }
                }
                HermeticOverridesCache.cached = overrides;
            }
        }
        return overrides;
    }
}
