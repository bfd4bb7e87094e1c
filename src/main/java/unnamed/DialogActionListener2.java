/*
 * Handles a dialog click by branching on the mode byte. Its inputs come from three untyped fields
 * that the constructors fill and that each branch casts. The unlock branch checks the entered PIN
 * and, on success, turns on hidden-logs mode before running the follow-up task. The permissions
 * branch replaces one trusted_permissions row for a session, then brings shared entries, incoming
 * pings and safety sessions in line with the new flags. The PIN-change branch checks that both
 * new-PIN fields match, verifies the current PIN and stores the new one.
 */
package unnamed;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.widget.EditText;

import com.fennolin.app.MainActivity;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Dialog click listener for unlocking with the PIN (mode 0), saving a trusted
 * contact's permissions (mode 1) and changing the PIN (other modes).
 *
 * <p>PIN results: 1 success, 3 too many attempts, 5 invalid new PIN.</p>
 */
public final class DialogActionListener2 implements DialogInterface.OnClickListener {

    /**
     * Selects the onClick branch. The four-EditText constructor sets it to 2, which falls through
     * to the default PIN-change branch.
     */
    public final byte mode;
    public final MainActivity activity;
    /**
     * Per-mode inputs. Mode 0 casts first to the PIN field, second to the settings store and third
     * to the task run after unlocking. Mode 1 casts first to a boolean[] of at least five flags,
     * second to the session and third to its current permissions. All other modes cast all three
     * fields to EditText.
     */
    public final Object second;
    public final Object first;
    public final Object third;

    /**
     * Layout for PIN changes: first is the new PIN, second is its confirmation and third is the
     * current PIN, matching the casts in the default branch.
     */
    public DialogActionListener2(MainActivity activity, EditText newPin, EditText confirmPin, EditText currentPin) {
        this.mode = 2;
        this.activity = activity;
        this.first = newPin;
        this.second = confirmPin;
        this.third = currentPin;
    }

    /**
     * Arguments arrive in the order second, first, third; a caller that swaps them sends the wrong
     * object to a cast in onClick.
     */
    public DialogActionListener2(MainActivity activity, Object second, Object first, Object third, byte mode) {
        this.mode = mode;
        this.activity = activity;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
        switch (mode) {
            case 0: {
                Uri uri = MainActivity.CONTROLLER_URI;
                PhotoImportErrorTask onUnlocked = (PhotoImportErrorTask) third;
                SecureSettingsStore store = (SecureSettingsStore) second;
                EditText pinText = (EditText) first;
                // Only a result of 1 unlocks. A result of 3, or any other value, leaves
                // hidden-logs mode off and only shows a toast.
                int result = store.verifyPin(pinText.getText().toString());
                if (result == 1) {
                    // The mode flag is set before the root-frame click is replayed and before the
                    // caller's task runs, so both run with hidden-logs mode already on.
                    activity.hiddenLogsMode = true;
                    activity.onViewClick(activity.rootFrame);
                    onUnlocked.run();
                } else if (result == 3) {
                    activity.showToast("Too many attempts. Try again in a minute.");
                } else {
                    activity.showToast("Incorrect PIN.");
                }
                return;
            }
            case 1: {
                Uri uri = MainActivity.CONTROLLER_URI;
                TrustedPermissions current = (TrustedPermissions) third;
                ConnectedSession session = (ConnectedSession) second;
                boolean[] flags = (boolean[]) first;
                SessionStore accessor = new SessionStore(activity.database);
                String sessionId = session.sessionId;
                // Flags map by position: 0 logs, 1 amounts, 2 notes, 3 check-ins, 4 SOS. Vitals is
                // not among them and keeps its value from the current permissions.
                boolean showLogs = flags[0];
                boolean showAmounts = flags[1];
                boolean showNotes = flags[2];
                boolean showVitals = current.includeVitals;
                boolean sharePings = flags[3];
                boolean shareSos = flags[4];
                DatabaseHelper db = accessor.dbHelper;
                // The old permissions are read before the replace below, so the later comparison
                // sees the values as they were before this save.
                TrustedPermissions previous = accessor.getTrustedPermissions(sessionId);
                // With SOS sharing off, each safety session for this id that is outgoing and
                // ACTIVE is ended one at a time; incoming or finished sessions are skipped.
                if (!shareSos) {
                    ArrayList sessions = accessor.listSafetySessions(sessionId);
                    int size = sessions.size();
                    for (int index = 0; index < size; index++) {
                        SafetySession safety = (SafetySession) sessions.get(index);
                        if ("OUT".equals(safety.direction) && "ACTIVE".equals(safety.state)) {
                            accessor.endSafetySession(safety.safetyId);
                        }
                    }
                }
                // Booleans are stored as integers 1 or 0.
                ContentValues leaf = new ContentValues();
                leaf.put("session_id", sessionId);
                leaf.put("shared_logs", showLogs ? 1 : 0);
                leaf.put("include_amounts", showAmounts ? 1 : 0);
                leaf.put("include_notes", showNotes ? 1 : 0);
                leaf.put("include_vitals", showVitals ? 1 : 0);
                leaf.put("checkins", sharePings ? 1 : 0);
                leaf.put("safety", shareSos ? 1 : 0);
                // A conflicting row for this session is replaced.
                db.getWritableDatabase().insertWithOnConflict("trusted_permissions", null, leaf, SQLiteDatabase.CONFLICT_REPLACE);
                // Shared entries are rebuilt only when logs, amounts or notes sharing changed; a
                // change limited to check-ins, SOS or vitals skips this block.
                if (previous.sharedLogs != showLogs || previous.includeAmounts != showAmounts || previous.includeNotes != showNotes) {
                    FriendSessionStore store = new FriendSessionStore(db);
                    SQLiteDatabase where = db.getWritableDatabase();
                    ConnectedSession friend = store.getSession(sessionId);
                    // Entries change only for a session with a linked item (itemId above 0) that
                    // is not closed.
                    if (friend != null && friend.itemId > 0L && !friend.isClosed()) {
                        if (showLogs) {
                            // Selects the item's events that already have a linked friend_entries
                            // row for this session. The last column is the later of updated (0
                            // when null) and created (the event time when null).
                            Cursor values = where.rawQuery("SELECT id,time,amount,unit,note,MAX(COALESCE(updated,0),COALESCE(created,time)) FROM events WHERE item=? AND id IN (SELECT local_event_id FROM friend_entries WHERE session_id=? AND local_event_id IS NOT NULL) ORDER BY id", new String[]{String.valueOf(friend.itemId), sessionId});
                            try {
                                while (values.moveToNext()) {
                                    // Amount and unit are sent as empty strings unless amounts are
                                    // shared, and the note is empty unless notes are shared. The
                                    // timestamp is at least one past the event's change time: a
                                    // change time of 5000 with the clock at 4000 gives 5001.
                                    FriendSessionStore.insertFriendEntry(where, friend.sessionId, friend.ownerId, friend.ownerName, values.getLong(0), values.getLong(1), showAmounts ? values.getString(2) : "", showAmounts ? values.getString(3) : "", showNotes ? values.getString(4) : "", Math.max(System.currentTimeMillis(), values.getLong(5) + 1));
                                }
                                // The cursor is closed on both paths; if closing fails after an
                                // error, that failure is attached to the original error as
                                // suppressed.
                                values.close();
                            } catch (Throwable t2) {
                                try {
                                    values.close();
                                } catch (Throwable t3) {
                                    t2.addSuppressed(t3);
                                }
                                throw t2;
                            }
                        } else {
                            // Once logs are unshared, one timestamp is reused for every DELETE
                            // operation and for the row update below.
                            long now = System.currentTimeMillis();
                            Cursor all = where.rawQuery("SELECT event_id FROM friend_entries WHERE session_id=? AND local_event_id IS NOT NULL AND deleted=0", new String[]{sessionId});
                            try {
                                while (all.moveToNext()) {
                                    // Builds a DELETE operation with the event id and the shared
                                    // timestamp, and exceptions from put are swallowed. Pending
                                    // ENTRY rows for the same event are removed from friend_outbox
                                    // before the DELETE is enqueued.
                                    JSONObject op = new JSONObject();
                                    try {
                                        op.put("type", "DELETE");
                                        try {
                                            op.put("eventId", all.getString(0)).put("updated", now);
                                        } catch (Exception ignored) {
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    where.delete("friend_outbox", "session_id=? AND kind='ENTRY' AND entity_id=?", new String[]{sessionId, all.getString(0)});
                                    FriendSessionStore.enqueueOutbox(where, sessionId, "DELETE", all.getString(0), op.toString());
                                }
                                all.close();
                            } catch (Throwable t5) {
                                try {
                                    all.close();
                                } catch (Throwable t6) {
                                    t5.addSuppressed(t6);
                                }
                                throw t5;
                            }
                            // Entries are soft-deleted: linked rows stay in the table with
                            // deleted=1 and the new timestamp, including rows that were already
                            // marked deleted.
                            ContentValues mark = new ContentValues();
                            mark.put("deleted", 1);
                            mark.put("updated", now);
                            where.update("friend_entries", mark, "session_id=? AND local_event_id IS NOT NULL", new String[]{sessionId});
                        }
                    }
                }
                // With check-ins off, incoming pings for the session that are still RECEIVED
                // become EXPIRED; pings in any other direction or state are left alone.
                if (!sharePings) {
                    ContentValues expired = new ContentValues();
                    expired.put("state", "EXPIRED");
                    expired.put("updated", System.currentTimeMillis());
                    db.getWritableDatabase().update("trusted_pings", expired, "session_id=? AND direction='IN' AND state=?", new String[]{sessionId, "RECEIVED"});
                }
                // The store's bulk end call runs after all the writes, whether or not the loop
                // above already ended sessions.
                if (!shareSos) {
                    accessor.endActiveSafetySessions(sessionId);
                }
                activity.showConnectedLogs();
                return;
            }
            default: {
                Uri uri = MainActivity.CONTROLLER_URI;
                EditText currentPin = (EditText) third;
                EditText confirmPin = (EditText) second;
                EditText newPinText = (EditText) first;
                // Both new-PIN fields are trimmed before comparing, so surrounding spaces never
                // cause a mismatch; the current PIN reaches verifyPin untrimmed.
                if (!UiStateHelpers.getTrimmedText(newPinText).equals(confirmPin.getText().toString().trim())) {
                    activity.showToast("New PINs do not match.");
                    return;
                }
                SecureSettingsStore store = activity.getDialog();
                String cur = currentPin.getText().toString();
                String newPin = newPinText.getText().toString();
                // Stays 4 when no PIN is set yet.
                int r = 4;
                if (store.hasPin()) {
                    r = store.verifyPin(cur);
                    if (r == 1) {
                        // The untrimmed new PIN is validated, but the trimmed one is saved. An
                        // invalid PIN yields 5; otherwise setPin's own result decides the toast.
                        r = SecureSettingsStore.isValidSecret(newPin) ? store.setPin(newPin.trim()) : 5;
                    }
                }
                // Any result other than 1, 5 or 3 reports the current PIN as incorrect.
                if (r == 1) {
                    activity.applyEntranceAnimation(activity.rootFrame);
                    activity.showToast("PIN changed");
                } else if (r == 5) {
                    activity.showToast("Use at least 4 digits.");
                } else if (r == 3) {
                    activity.showToast("Too many attempts. Try again in a minute.");
                } else {
                    activity.showToast("Current PIN is incorrect.");
                }
                return;
            }
        }
    }
}
