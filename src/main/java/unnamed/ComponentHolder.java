/*
 * One class serves several unrelated roles, each set up by one constructor. The inherited primary,
 * secondary and backup slots mean different things depending on which constructor ran, so a method
 * may only be called on an instance built for its role, or its casts throw ClassCastException. The
 * backup path packs the database, three preference files, the tag file and the photos into a zip
 * with a SHA-256 for each entry. The Drive methods build REST requests, and the recovery helpers
 * parse a key, call the relay and feed a decrypted backup back through BackupImporter.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.fennolin.app.FennoLinApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A holder R8 merged from several helpers; each constructor sets up one role:
 * (Context) the application's holder; (ProgressBar) the progress-drawable helper that keeps the
 * tile bitmap in secondary; (Context, CameraManagerHolder) the camera manager access;
 * (BluetoothDeviceManager, TypedWrapper, byte) a device connection's status callback;
 * (Context, byte) the backup archive writer; (Context, Account) the Drive backup client, which
 * answers signed out; and the encrypted-backup recovery helpers.
 */
public class ComponentHolder extends AppCoordinator {
    /**
     * Set only by the application constructor; null for every other role.
     */
    public Object recoveryKeyStore;

    public ComponentHolder(Context context) {
        // The app holder keeps the free-use counter and its pending receipts (MarkerClickListener).
        this.primary = new UsagePreferences(context.getSharedPreferences("premium_access", 0));
        // One importer serves twice: the recovery key store gets it, and the backup slot that
        // applyBackup later takes its context from holds it too.
        BackupImporter importer = new BackupImporter(context, (byte) 0);
        this.recoveryKeyStore = new RecoveryKeyStore(importer);
        this.backup = importer;
    }

    public ComponentHolder(ProgressBar view) {
        // secondary starts null and is filled by keepTile with the first bitmap tile it finds.
        this.primary = view;
    }

    public ComponentHolder(Context context, CameraManagerHolder owner) {
        // primary holds the system camera service and secondary the CameraManagerHolder passed in.
        this.primary = context.getSystemService(CameraManager.class);
        this.secondary = owner;
    }

    public ComponentHolder(BluetoothDeviceManager manager, TypedWrapper listener, byte kind) {
        this.primary = manager;
        this.secondary = listener;
    }

    public ComponentHolder(RestoreManager owner, Object node, byte kind) {
        this.primary = owner;
        this.secondary = node;
    }

    public ComponentHolder(Context context, byte kind) {
        // Keeps only the application context, so an archive being written holds no activity.
        this.primary = context.getApplicationContext();
    }

    public ComponentHolder(Context context, Account account) {
        this.primary = context.getApplicationContext();
        // Application context in primary and the account in secondary; the Drive lookups below
        // throw whatever these hold.
        this.secondary = account;
    }

    // ---- progress drawable helper ----

    /** Applies the view's indeterminate and progress drawables, keeping a bitmap tile as secondary. */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        ProgressBar view = (ProgressBar) primary;
        int[] wanted = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
        // obtainStyledAttributes needs its attribute array in ascending order, so a sorted copy is
        // passed, and binarySearch maps each wanted attribute back to its index in the result.
        int[] sorted = wanted.clone();
        Arrays.sort(sorted);
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, sorted, defStyleAttr, 0);
        try {
            Drawable indeterminate = a.getDrawable(Arrays.binarySearch(sorted, wanted[0]));
            if (indeterminate != null) view.setIndeterminateDrawable(keepTile(indeterminate));
            Drawable progress = a.getDrawable(Arrays.binarySearch(sorted, wanted[1]));
            if (progress != null) view.setProgressDrawable(keepTile(progress));
        } finally {
            // recycle hands the TypedArray back for reuse; it must not be read after this line.
            a.recycle();
        }
    }

    Drawable keepTile(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap tile = ((BitmapDrawable) drawable).getBitmap();
            // Only the first bitmap found is kept; later tiles, including any in the progress
            // drawable, leave secondary unchanged.
            if (secondary == null) secondary = tile;
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable layers = (LayerDrawable) drawable;
            // Recurses into every layer, so a bitmap nested in a layer list inside another still
            // counts; other drawable types pass through untouched.
            for (int i = 0; i < layers.getNumberOfLayers(); i++) keepTile(layers.getDrawable(i));
        }
        return drawable;
    }

    // ---- device connection status ----

    /** A status from the device provider: stored, and its detail shown on the main thread. */
    public void onMessageReceived(DeviceEntry status) {
        // The entry is saved on whichever thread the provider called from; only the message
        // display moves to the main thread, and an empty detail stores the state without showing
        // anything.
        BluetoothDeviceManager manager = (BluetoothDeviceManager) primary;
        ((DatabaseHelper) manager.database).saveDevice(status);
        if (!status.statusDetail.isEmpty()) onStringReceived(status.statusDetail);
    }

    /** A message from the device provider, which may call from a Bluetooth thread: shown on the main thread. */
    public void onStringReceived(String message) {
        ((Handler) ((BluetoothDeviceManager) primary).handler).post(new DispatchRunnable3(secondary, message, (byte) 10));
    }

    /** The device's heart-rate stream is on: the screen hears of it on the main thread. */
    public void onHrmBound(DeviceEntry device) {
        ((Handler) ((BluetoothDeviceManager) primary).handler).post(new DispatchRunnable3(secondary, device, (byte) 11));
    }

    /** A reading from the device was stored: the screen says so on the main thread. */
    public void onReadingSaved(HeartRateSample sample) {
        ((Handler) ((BluetoothDeviceManager) primary).handler).post(new DispatchRunnable3(secondary, sample, (byte) 12));
    }

    // ---- card padding ----

    /** The card's shadow padding, as the card view applies it to its content. */
    public void setBounds(int left, int top, int right, int bottom) {
        // Padding is applied only when secondary is a View; for any other role the call does
        // nothing.
        if (secondary instanceof android.view.View) ((android.view.View) secondary).setPadding(left, top, right, bottom);
    }

    // ---- backup archive ----

    /**
     * Writes a backup archive: database.json, preferences.json, nfc_automations.tsv, the photos
     * under media/ with media/media_manifest.json when includeMedia, then manifest.json and
     * integrity.json (the SHA-256 of every other entry), as RestoreManager and BackupImporter read
     * them.
     */
    public void buildArchive(File out, boolean includeMedia) throws IOException {
        Context context = (Context) primary;
        JSONObject checksums = new JSONObject();
        DatabaseHelper db = new DatabaseHelper(context, 0);
        // The zip is closed before finally runs, so the database closes after the archive is
        // finished. JSON or package-lookup failures are rethrown as IOException, and the partly
        // written file stays at out.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(out))) {
            JSONObject data = db.backupJson();
            put(zip, checksums, "database.json", data.toString().getBytes(StandardCharsets.UTF_8));
            JSONObject prefs = new JSONObject();
            prefs.put("fennolin_settings", prefsJson(context.getSharedPreferences("fennolin_settings", Context.MODE_PRIVATE)));
            prefs.put("fennolin_privacy", prefsJson(context.getSharedPreferences("fennolin_privacy", Context.MODE_PRIVATE)));
            prefs.put("smart_reminders", prefsJson(context.getSharedPreferences("smart_reminders", Context.MODE_PRIVATE)));
            put(zip, checksums, "preferences.json", prefs.toString().getBytes(StandardCharsets.UTF_8));
            File nfc = new File(context.getFilesDir(), "nfc_automations.tsv");
            // A missing tag file is left out of both the archive and the checksums rather than
            // written empty.
            if (nfc.exists()) put(zip, checksums, "nfc_automations.tsv", readAll(nfc));
            int mediaCount = 0;
            if (includeMedia) {
                JSONArray media = new JSONArray();
                // listFiles gives null when the folder is missing or unreadable; the media
                // manifest is then an empty array.
                File[] photos = new File(context.getFilesDir(), "photos").listFiles();
                if (photos != null) {
                    for (File photo : photos) {
                        // Subfolders and names PhotoPaths rejects are skipped and not counted in
                        // media_count.
                        if (!photo.isFile() || !PhotoPaths.isValidName(photo.getName())) continue;
                        // Each photo is read whole into memory before it is written.
                        byte[] bytes = readAll(photo);
                        String hash = put(zip, checksums, "media/" + photo.getName(), bytes);
                        media.put(new JSONObject().put("filename", photo.getName()).put("size", bytes.length).put("sha256", hash));
                        mediaCount++;
                    }
                }
                // Written whenever includeMedia is true, even with no photos, and absent
                // otherwise.
                put(zip, checksums, "media/media_manifest.json", media.toString().getBytes(StandardCharsets.UTF_8));
            }
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // db_schema_version opens the readable database just for its version, and the helper
            // is closed in finally. getJSONArray throws when backupJson has no items or events
            // array, which ends the backup as an IOException.
            JSONObject manifest = new JSONObject()
                    .put("backup_format_version", 1)
                    .put("app_version_name", info.versionName == null ? "" : info.versionName)
                    .put("app_version_code", info.getLongVersionCode())
                    .put("db_schema_version", db.getReadableDatabase().getVersion())
                    .put("created_at_ms", System.currentTimeMillis())
                    .put("include_media", includeMedia)
                    .put("media_count", mediaCount)
                    .put("item_count", data.getJSONArray("items").length())
                    .put("event_count", data.getJSONArray("events").length());
            // The manifest goes through put, so its hash is among the checksums as well.
            put(zip, checksums, "manifest.json", manifest.toString().getBytes(StandardCharsets.UTF_8));
            // Written last and directly rather than through put: every earlier entry's hash is
            // already collected by now, and integrity.json holds no hash of itself.
            zip.putNextEntry(new ZipEntry("integrity.json"));
            zip.write(new JSONObject().put("entries", checksums).toString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (JSONException | android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IOException(e);
        } finally {
            db.close();
        }
    }

    static String put(ZipOutputStream zip, JSONObject checksums, String name, byte[] bytes) throws IOException, JSONException {
        // Each entry is written whole and then hashed from the same bytes, so the recorded hash
        // matches what the zip stores; a repeated name makes ZipOutputStream throw ZipException.
        zip.putNextEntry(new ZipEntry(name));
        zip.write(bytes);
        zip.closeEntry();
        String hash = sha256Hex(bytes);
        checksums.put(name, hash);
        return hash;
    }

    static JSONObject prefsJson(SharedPreferences prefs) throws JSONException {
        JSONObject out = new JSONObject();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            Object v = e.getValue();
            // String sets, the only collection type preferences store, become JSON arrays;
            // booleans, numbers and strings go in as they are.
            out.put(e.getKey(), v instanceof Set ? new JSONArray((Set) v) : v);
        }
        return out;
    }

    static byte[] readAll(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return readAll(in);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // read returns -1 only at end of stream, so the loop copies everything in chunks of up to
        // 8192 bytes and the whole content ends up in memory.
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    static String sha256Hex(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            // Two lowercase hex digits per byte, so a 32-byte digest becomes 64 characters; a byte
            // of value 10 gives "0a".
            for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) sb.append(String.format("%02x", b & 0xFF));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            // Every Java platform is required to provide SHA-256, so this is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /** What the app's data takes on disk: the database and the files folder. */
    public static long estimateStorageSize(Context context) {
        // The database file plus everything under the files folder, photos and tag file included.
        return sizeOf(context.getDatabasePath("fennolin.db")) + sizeOf(context.getFilesDir());
    }

    static long sizeOf(File file) {
        // A missing path counts as zero, so an install with no database yet reports only its
        // files.
        if (file == null || !file.exists()) return 0L;
        if (file.isFile()) return file.length();
        long total = 0L;
        File[] children = file.listFiles();
        // listFiles is null for an unreadable directory, which then counts as zero; subfolders are
        // summed recursively.
        if (children != null) for (File child : children) total += sizeOf(child);
        return total;
    }

    // ---- Drive backup client: not signed in here ----

    public LongSetOnFailureListener findDriveBackupFile(String name) throws IOException {
        // Always throws, so any caller that looks a file up first, uploadDriveFile included, ends
        // with this IOException.
        throw new IOException("Google Drive is not signed in");
    }

    public String downloadDriveFile(String fileId) throws IOException {
        throw new IOException("Google Drive is not signed in");
    }

    public String fetchDriveToken() throws IOException {
        throw new IOException("Google Drive is not signed in");
    }

    /** A Drive REST request with the account's token. */
    public static HttpURLConnection openDriveConnection(URL url, String method, String token) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod(method);
        // 15 seconds to connect and 60 seconds of silence while reading, so a stalled request
        // fails instead of hanging.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(60000);
        connection.setRequestProperty("Authorization", "Bearer " + token);
        return connection;
    }

    /**
     * Uploads content as the app-folder file of that name: the file found under the name gets the
     * new content, else a new file is made. Returns the file's id.
     */
    public String uploadDriveFile(String token, String name, String mimeType, byte[] content) throws IOException {
        // The lookup comes before any connection is opened, so its IOException ends the upload
        // without sending a request.
        LongSetOnFailureListener existing = findDriveBackupFile(name);
        HttpURLConnection connection;
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            if (existing != null) {
                // HttpURLConnection has no PATCH; Drive takes it as an override of POST.
                connection = openDriveConnection(new URL("https://www.googleapis.com/upload/drive/v3/files/" + existing.target + "?uploadType=media"), "POST", token);
                connection.setRequestProperty("X-HTTP-Method-Override", "PATCH");
                connection.setRequestProperty("Content-Type", mimeType);
                body.write(content);
            } else {
                // nanoTime makes the boundary differ on each call; a multipart body must not
                // contain its own boundary inside the parts.
                String boundary = "fennolin-" + System.nanoTime();
                connection = openDriveConnection(new URL("https://www.googleapis.com/upload/drive/v3/files?uploadType=multipart"), "POST", token);
                connection.setRequestProperty("Content-Type", "multipart/related; boundary=" + boundary);
                // The metadata part comes first, naming the file and placing it in the hidden
                // app-data folder; the content part follows with the caller's type.
                String metadata = new JSONObject().put("name", name).put("parents", new JSONArray().put("appDataFolder")).toString();
                body.write(("--" + boundary + "\r\nContent-Type: application/json; charset=UTF-8\r\n\r\n" + metadata
                        + "\r\n--" + boundary + "\r\nContent-Type: " + mimeType + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                body.write(content);
                // The closing delimiter is the boundary with two trailing dashes.
                body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        try {
            // setDoOutput must come before getOutputStream; the whole prepared body is sent from
            // memory.
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toByteArray());
            }
            int status = connection.getResponseCode();
            // Any 2xx passes, e.g. 200 or 201; 401 or 404 throws with the server's error text
            // attached.
            if (status / 100 != 2) {
                throw new IOException("Upload failed: HTTP " + status + " \u2014 " + readErrorBody(connection));
            }
            try (InputStream in = connection.getInputStream()) {
                // The reply is the file's JSON resource, and its id is returned on both the update
                // and the create path.
                return new JSONObject(new String(readAll(in), StandardCharsets.UTF_8)).getString("id");
            }
        } catch (JSONException e) {
            throw new IOException(e);
        } finally {
            // Runs on success and on every throw after the connection was opened.
            connection.disconnect();
        }
    }

    /** Deletes the Drive file of that id. */
    public static void deleteDriveFile(String token, String fileId) throws IOException {
        HttpURLConnection connection = openDriveConnection(new URL("https://www.googleapis.com/drive/v3/files/" + fileId), "DELETE", token);
        try {
            // No body is sent; a 204 reply gives 204 / 100 = 2 and counts as success.
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                throw new IOException("Delete failed: HTTP " + status + " \u2014 " + readErrorBody(connection));
            }
        } finally {
            connection.disconnect();
        }
    }

    public static String readErrorBody(HttpURLConnection connection) {
        try (InputStream in = connection.getErrorStream()) {
            // getErrorStream is null when there is no error body; that, or a failed read, gives an
            // empty string, so the caller's message still builds.
            return in == null ? "" : new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    // ---- encrypted-backup recovery ----

    /**
     * A recovery key is "LD1." then the backup id (base32 of 16 bytes) and, after a dot, the
     * passphrase (base32 of 32 bytes). The result holds the id and the passphrase.
     */
    public static NoteData parseRecoveryKey(String key) {
        // A null key becomes zero parts. A limit of -1 keeps trailing empty parts, so "LD1.ABC."
        // splits into three parts with an empty last one, which isBase32 rejects.
        String[] parts = key == null ? new String[0] : key.trim().split("\\.", -1);
        // "LD1.ABC2.XYZ7" passes; "ld1.ABC2.XYZ7", four parts, or a part with lowercase letters or
        // the digits 0, 1, 8 or 9 throws.
        if (parts.length != 3 || !"LD1".equals(parts[0]) || !isBase32(parts[1]) || !isBase32(parts[2])) {
            throw new IllegalArgumentException("That recovery key isn't valid");
        }
        return new NoteData(parts[1], parts[2]);
    }

    static boolean isBase32(String s) {
        if (s.isEmpty()) return false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Only the upper-case RFC 4648 base32 alphabet, A to Z and 2 to 7; padding '=' is
            // rejected too.
            if (!(c >= 'A' && c <= 'Z' || c >= '2' && c <= '7')) return false;
        }
        return true;
    }

    /**
     * Sends method to the relay's backup of the key's id (the passphrase never leaves the phone),
     * with body as JSON when given; the reply's status and JSON body come back.
     */
    public static ServiceResponse request(String method, NoteData key, JSONObject body) throws IOException {
        // The base URL is the relay configured for the running app instance.
        RelayClient relay = new RelayClient(RelayClient.configuredBaseUrl(FennoLinApp.instance), (byte) 2);
        // Only the backup id goes into the path; a null body is passed on as null, otherwise its
        // JSON text.
        RelayResponse response = relay.sendRequest(method, "/v1/backups/" + key.id, "", body == null ? null : body.toString());
        return new ServiceResponse(response.statusCode, response.json);
    }

    public static String describeError(Exception e) {
        String message = e.getMessage();
        // Falls back to the class's simple name, e.g. "SocketTimeoutException", when the message
        // is null or empty, so there is always some text to show.
        return message == null || message.isEmpty() ? e.getClass().getSimpleName() : message;
    }

    /**
     * Restores a decrypted backup: the same tables as database.json, replacing what is stored,
     * in one transaction.
     */
    public void applyBackup(JSONObject backup) throws IOException {
        // The context comes from the importer in the backup slot, so this works only on an
        // instance built by the application constructor.
        Context context = ((BackupImporter) this.backup).appContext;
        File dir = new File(context.getCacheDir(), "recovery_import");
        // Clears leftovers first so files from an earlier run can't be imported along with this
        // one.
        RestoreManager.deleteRecursively(dir);
        dir.mkdirs();
        // The decrypted JSON is saved as database.json, the entry name an archive uses, so the
        // regular directory importer reads it.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "database.json"))) {
            out.write(backup.toString().getBytes(StandardCharsets.UTF_8));
        }
        try {
            new BackupImporter(context, (byte) 0).importBackup(dir);
        } finally {
            // Removed even when the import throws, so the decrypted data doesn't stay in the
            // cache.
            RestoreManager.deleteRecursively(dir);
        }
    }
}
