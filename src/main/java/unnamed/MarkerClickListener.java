/*
 * Handles the positive button of two item dialogs; the mode byte, set by which constructor ran,
 * selects the behaviour. Mode 0 saves the typed number of minutes as the item's alert, reopens the
 * log editor, asks for notification permission when needed, and reports the result. Mode 1 creates
 * a friend invitation: it makes random tokens and a key, builds an invite URL, and stores the
 * session row together with a CREATE outbox entry in one transaction. It then records a receipt
 * for the new session in preferences and requests a refresh. Both modes report failures with a
 * toast and write nothing.
 */
package unnamed;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.widget.EditText;

import com.fennolin.app.FennoLinApp;
import com.fennolin.app.MainActivity;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashSet;
import java.util.UUID;

import org.json.JSONObject;

public final class MarkerClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 when built as (activity, editText, id) and 1 when built as (activity, id, editText); only
     * the argument order tells the two constructors apart.
     */
    public final byte mode;
    public final MainActivity activity;
    public final long itemId;
    public final EditText text;

    public MarkerClickListener(MainActivity mainActivity, EditText editText, long itemId) {
        this.mode = (byte) 0;
        this.activity = mainActivity;
        this.text = editText;
        this.itemId = itemId;
    }

    public MarkerClickListener(MainActivity mainActivity, long itemId, EditText editText) {
        this.mode = (byte) 1;
        this.activity = mainActivity;
        this.itemId = itemId;
        this.text = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0: {
                MainActivity mainActivity = this.activity;
                EditText editText = this.text;
                long itemId = this.itemId;
                Uri uri = MainActivity.CONTROLLER_URI;
                try {
                    // Blank input becomes 0, which disables the marker, and "15" stores 15.
                    // Non-numeric or out-of-range text throws NumberFormatException before
                    // anything is written. A negative number is parsed and stored, and then
                    // treated as disabled by the checks below.
                    long minutes = MainActivity.isBlank(editText.getText().toString()) ? 0L : Long.parseLong(editText.getText().toString());
                    DatabaseHelper databaseHelper = mainActivity.database;
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("alert", Long.valueOf(minutes));
                    // Only the row whose id matches is changed; an unknown id changes nothing and
                    // the method still continues to the editor and the toast.
                    databaseHelper.getWritableDatabase().update("items", contentValues, "id=?", new String[]{String.valueOf(itemId)});
                    mainActivity.openLogEditor(itemId);
                    // Permission is requested only for an enabled marker on API 33 or later, where
                    // POST_NOTIFICATIONS is a runtime permission; request code 9 tags the result
                    // callback.
                    if (minutes > 0 && Build.VERSION.SDK_INT >= 33 && CompatUtils.checkSelfPermission(mainActivity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                        mainActivity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 9);
                    }
                    mainActivity.showToast(minutes > 0 ? "Marker saved" : "Marker disabled");
                    return;
                } catch (NumberFormatException e) {
                    mainActivity.showToast("Use whole minutes");
                    return;
                }
            }
            default: {
                MainActivity mainActivity = this.activity;
                long itemId = this.itemId;
                EditText editText = this.text;
                Uri uri = MainActivity.CONTROLLER_URI;
                ConnectionManager connectionManager = mainActivity.connectionManager;
                String friendName = editText.getText().toString();
                // connectionManager.primary is cast to DatabaseHelper, and both the item lookup
                // and the session insert go through it.
                DatabaseHelper databaseHelper = (DatabaseHelper) connectionManager.primary;
                ItemRecord item = databaseHelper.findItem(itemId);
                ConnectedSession session;
                // An unknown item id produces no session, so the method ends with the failure
                // toast.
                if (item == null) {
                    session = null;
                } else {
                    long now = System.currentTimeMillis();
                    String sessionId = UUID.randomUUID().toString();
                    String mailbox = ConnectionManager.generateToken();
                    String ownerToken = ConnectionManager.generateToken();
                    String guestToken = ConnectionManager.generateToken();
                    // 32 random bytes are encoded without padding into 43 URL-safe characters, so
                    // the key can sit in the URL fragment without escaping trouble.
                    byte[] keyBytes = new byte[32];
                    new SecureRandom().nextBytes(keyBytes);
                    // 11 = URL_SAFE | NO_WRAP | NO_PADDING
                    String key = Base64.encodeToString(keyBytes, 11);
                    Uri.Builder builder = new Uri.Builder().scheme("https")
                            .authority("invites.example")
                            .appendPath("invite").appendQueryParameter("session", sessionId)
                            .appendQueryParameter("mailbox", mailbox);
                    // invitations expire after 48 hours
                    long expiresAt = now + 172800000L;
                    // The same expiresAt goes into the URL, the session row and the outbox
                    // payload, so all three agree.
                    Uri.Builder inviteBuilder = builder.appendQueryParameter("expires", String.valueOf(expiresAt));
                    // the key travels in the fragment so it is never sent to the server
                    StringBuilder fragment = new StringBuilder("key=").append(Uri.encode(key)).append("&guest=")
                            .append(Uri.encode(guestToken)).append("&owner=")
                            .append(Uri.encode(ConnectionManager.sanitizeLabel("You", "Friend"))).append("&item=")
                            .append(Uri.encode(item.name)).append("&unit=");
                    // A null unit becomes an empty string in the URL, while the raw value,
                    // possibly null, is passed to the session row.
                    String unit = item.unit;
                    String inviteUrl = inviteBuilder.encodedFragment(fragment.append(Uri.encode(unit == null ? "" : unit))
                            .toString()).build().toString();
                    // ownerToken fills two arguments and guestToken is not passed here; the guest
                    // token travels only in the URL fragment and the outbox payload.
                    ContentValues values = connectionManager.buildSessionValues(sessionId, "OWNER", "CREATING", mailbox,
                            ownerToken, ownerToken, key, UUID.randomUUID().toString(),
                            ConnectionManager.sanitizeLabel("You", "You"), ConnectionManager.sanitizeLabel(friendName, "Friend"),
                            itemId, item.name, item.unit, inviteUrl, now, expiresAt);
                    SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
                    // The session row and its CREATE outbox entry commit together. Any exception,
                    // such as a duplicate insert or a JSON error, skips setTransactionSuccessful,
                    // so both are rolled back and created stays false.
                    writableDatabase.beginTransaction();
                    boolean created;
                    try {
                        writableDatabase.insertOrThrow("friend_sessions", null, values);
                        JSONObject object = new JSONObject();
                        object.put("mailbox", mailbox).put("ownerToken", ownerToken).put("guestToken", guestToken)
                                .put("expiresAt", expiresAt);
                        ConnectionManager.enqueueOutbox(writableDatabase, sessionId, "CREATE", sessionId, object.toString());
                        writableDatabase.setTransactionSuccessful();
                        created = true;
                    } catch (Exception e) {
                        created = false;
                    } finally {
                        writableDatabase.endTransaction();
                    }
                    // The session is read back from storage, so everything after this point works
                    // from the saved record.
                    session = created ? connectionManager.getSession(sessionId) : null;
                }
                if (session == null) {
                    mainActivity.showToast("Invitation could not be created");
                    return;
                }
                // On success, a "connected-log:" receipt keyed by the session id is added to
                // pending_completion_receipts only once; if the id is already there, the set is
                // left unchanged.
                ComponentHolder holder = FennoLinApp.instance.alarmScheduler;
                String receipt = "connected-log:" + session.sessionId;
                UsagePreferences usagePreferences = (UsagePreferences) holder.primary;
                synchronized (usagePreferences) {
                    if (!receipt.trim().isEmpty()) {
                        // The stored set is copied before adding to it, because the instance
                        // returned by getStringSet must not be modified; commit writes it
                        // synchronously.
                        HashSet<String> receipts = new HashSet<>(usagePreferences.prefs.getStringSet("pending_completion_receipts",
                                Collections.EMPTY_SET));
                        if (!receipts.contains(receipt)) {
                            synchronized (usagePreferences) {
                                usagePreferences.prefs.getInt("remaining_uses", 10);
                            }
                            receipts.add(receipt);
                            usagePreferences.prefs.edit().putStringSet("pending_completion_receipts", receipts).commit();
                        }
                    }
                }
                mainActivity.requestRefresh();
                return;
            }
        }
    }
}
