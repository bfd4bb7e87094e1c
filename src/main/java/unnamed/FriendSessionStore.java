/*
 * One class plays many unrelated roles, chosen by the constructor that builds it and recorded in
 * `kind`. `primary` and `secondary` hold whatever that role needs, and each method casts them to
 * the type it expects, so a method called on an instance built for another role throws
 * ClassCastException. The largest role keeps friend-sharing state in SQLite: local edits write
 * `friend_entries` and queue JSON messages in `friend_outbox`, senders read due rows and back off
 * through `scheduleRetry`, and incoming messages are applied under `updated`-timestamp checks.
 * Other roles schedule reminders from logging intervals, forward fragment lifecycle calls, track
 * camera use-case attachment, handle future callbacks, decode hex and persist automation records
 * to a file.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.BaseBundle;
import android.util.Base64;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.fennolin.app.R;
import com.fennolin.app.SmartReminderReceiver;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

/**
 * The five interfaces are served by kind-specific branches inside `onSuccess`, `onFailure`, `get`
 * and `toString`, or by methods that only work for the matching constructor's slot types.
 */
public class FriendSessionStore implements FutureResultCallback, Provider, WindowInsetsHandler, SqlQuery, ObservableState {
	/**
	 * Set once by every constructor; the `switch` statements in the constructors, `onSuccess`,
	 * `onFailure`, `get` and `toString` branch on it, and any value not listed falls to their
	 * `default` branch.
	 */
	public final byte kind;
	/**
	 * Its type depends on the constructor, for example a DatabaseHelper for the session store, an
	 * application Context for reminders, or a File for automations.
	 */
	public Object primary;
	/**
	 * Paired with `primary`: a TokenVault for the session store, SharedPreferences for reminders,
	 * a LinkedHashMap of use-case states, or the decoding table for hex.
	 */
	public Object secondary;

	/**
	 * Kind 8 gets an EntryCache and a HashMap, the map shape `addOnCompleteListener` and
	 * `removeListener` lock and fill; kind 21 gets an empty list plus an AnimationListener for
	 * `addAnimatorListener`; any other kind gets the two hex tables `hexToBytes` reads.
	 */
	public FriendSessionStore(final byte kind) {
		this.kind = kind;
		switch (kind) {
			case 8:
				this.primary = new EntryCache();
				this.secondary = new HashMap();
				return;
			case 21:
				this.secondary = new ArrayList();
				this.primary = new AnimationListener();
				return;
			default:
				// Lower-case hex digits and the reverse lookup table, accepting upper case too
				this.primary = new byte[] { 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102 };
				// The reverse table has one slot per 7-bit character code; -1 marks a character
				// that is not a digit, so any lookup of it makes the combined value in
				// `hexToBytes` negative and rejected.
				this.secondary = new byte[128];
				for (int i = 0; i < 128; ++i) {
					((byte[]) this.secondary)[i] = -1;
				}
				// Each encoding byte is used as an index and mapped back to its position, giving
				// values 0 to 15.
				for (int j = 0; j < ((byte[]) this.primary).length; ++j) {
					((byte[]) this.secondary)[((byte[]) this.primary)[j]] = (byte) j;
				}
				((byte[]) this.secondary)[65] = ((byte[]) this.secondary)[97];
				((byte[]) this.secondary)[66] = ((byte[]) this.secondary)[98];
				((byte[]) this.secondary)[67] = ((byte[]) this.secondary)[99];
				((byte[]) this.secondary)[68] = ((byte[]) this.secondary)[100];
				((byte[]) this.secondary)[69] = ((byte[]) this.secondary)[101];
				((byte[]) this.secondary)[70] = ((byte[]) this.secondary)[102];
				return;
		}
	}

	/**
	 * Pushes an edit of one local event to every shared copy of it. Only copies whose session
	 * still has shared logging on are touched. Amount and unit are blanked together when the
	 * session's permission excludes amounts, and the note is blanked when it excludes notes. A
	 * session with no `trusted_permissions` row counts as allowing everything, through
	 * COALESCE(...,1). Each copy is rewritten in place and a fresh ENTRY message is queued for it.
	 */
	public static void updateSharedEntries(SQLiteDatabase database, long localEventId, String amount, String unit, String note, Long occurred, long now) {
		// The LEFT JOIN keeps sessions that have no permission row; their joined columns are NULL
		// and COALESCE turns them into 1.
		Cursor cursor = database.rawQuery("SELECT e.session_id,e.event_id,e.participant_id,e.participant_label,e.occurred,COALESCE(p.include_amounts,1),COALESCE(p.include_notes,1) FROM friend_entries e LEFT JOIN trusted_permissions p ON p.session_id=e.session_id WHERE e.local_event_id=? AND COALESCE(p.shared_logs,1)=1", new String[] { String.valueOf(localEventId) });
		try {
			while (cursor.moveToNext()) {
				boolean includeAmounts = cursor.getInt(5) != 0;
				boolean includeNotes = cursor.getInt(6) != 0;
				// With `includeAmounts` false, both `sharedAmount` and `sharedUnit` become "", so
				// a peer never receives a unit without its amount.
				String sharedAmount = includeAmounts ? amount : "";
				String sharedUnit = includeAmounts ? unit : "";
				String sharedNote = includeNotes ? note : "";
				ContentValues values = new ContentValues();
				values.put("amount", TimeFormat.normalizeAmount(sharedAmount));
				values.put("unit", FriendSessionStore.trimOrEmpty(sharedUnit));
				values.put("note", FriendSessionStore.trimOrEmpty(sharedNote));
				// A null `occurred` keeps the stored time from column 4; the same fallback is
				// repeated for the queued message so the row and payload agree.
				values.put("occurred", occurred == null ? cursor.getLong(4) : occurred.longValue());
				values.put("updated", now);
				database.update("friend_entries", values, "session_id=? AND event_id=?", new String[] { cursor.getString(0), cursor.getString(1) });
				// Raw masked strings are passed on; `enqueueEntryUpsert` applies the same
				// `normalizeAmount` and `trimOrEmpty` calls, so the message carries the same
				// values as the row just written.
				FriendSessionStore.enqueueEntryUpsert(database, cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), sharedAmount, sharedUnit, sharedNote, occurred == null ? cursor.getLong(4) : occurred.longValue(), now);
			}
		} finally {
			cursor.close();
		}
	}

	/**
	 * Writes one session's copy of a local event. If the session already holds a copy of that
	 * local event, its `event_id` is reused so the peer sees an update of the same entry rather
	 * than a new one; otherwise a random UUID becomes the id.
	 */
	public static void insertFriendEntry(SQLiteDatabase database, String sessionId, String localParticipantId, String label, long localEventId, long occurred, String amount, String rawUnit, String rawNote, long now) {
		String eventId;
		Cursor cursor = database.rawQuery("SELECT event_id FROM friend_entries WHERE session_id=? AND local_event_id=?", new String[] { sessionId, String.valueOf(localEventId) });
		try {
			eventId = cursor.moveToFirst() ? cursor.getString(0) : UUID.randomUUID().toString();
		} finally {
			cursor.close();
		}
		ContentValues values = new ContentValues();
		values.put("session_id", sessionId);
		values.put("event_id", eventId);
		values.put("participant_id", localParticipantId);
		values.put("participant_label", label);
		values.put("local_event_id", localEventId);
		values.put("amount", TimeFormat.normalizeAmount(amount));
		values.put("unit", FriendSessionStore.trimOrEmpty(rawUnit));
		values.put("note", FriendSessionStore.trimOrEmpty(rawNote));
		values.put("occurred", occurred);
		values.put("updated", now);
		values.put("deleted", 0);
		// Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE: an existing row with the same
		// (session_id, event_id) or the same (session_id, local_event_id) is replaced, and
		// `deleted` is reset to 0, which revives a soft-deleted copy.
		database.insertWithOnConflict("friend_entries", null, values, 5);
		// Queues the ENTRY message after the row write, passing the unmasked-by-this-method values
		// the caller chose.
		FriendSessionStore.enqueueEntryUpsert(database, sessionId, eventId, localParticipantId, label, amount, rawUnit, rawNote, occurred, now);
	}

	/**
	 * Scans an `&`-separated query string and returns the Uri-decoded value of the first pair
	 * whose key equals `name`. Pairs with no `=` or with `=` at index 0 are skipped. A null query
	 * and a missing key both return "", so an empty value cannot be told apart from an absent one.
	 * Example: query "a=1&b=x%20y", name "b" returns "x y".
	 */
	public static String queryParameter(String query, String name) {
		if (query != null) {
			for (String pair : query.split("&")) {
				int separator = pair.indexOf('=');
				if (separator > 0 && name.equals(pair.substring(0, separator))) {
					return Uri.decode(pair.substring(separator + 1));
				}
			}
		}
		return "";
	}

	/**
	 * Both roles must be OWNER or GUEST and must differ; a null role fails the first test before
	 * `firstRole.equals` is reached. ENTRY and DELETE pass in either direction, ACCEPT only from
	 * OWNER to GUEST, and PING, PING_RESPONSE, PING_RECEIPT and any SAFETY_ type pass too.
	 * Example: ("GUEST","OWNER","ACCEPT") is false, ("OWNER","GUEST","ACCEPT") is true.
	 */
	public static boolean isAllowedMessage(String firstRole, String secondRole, String type) {
		if (!"OWNER".equals(firstRole) && !"GUEST".equals(firstRole) || !"OWNER".equals(secondRole) && !"GUEST".equals(secondRole) || firstRole.equals(secondRole)) {
			return false;
		}
		if ("ENTRY".equals(type) || "DELETE".equals(type)) {
			return true;
		}
		if ("ACCEPT".equals(type)) {
			return "OWNER".equals(firstRole) && "GUEST".equals(secondRole);
		}
		return "PING".equals(type) || "PING_RESPONSE".equals(type) || "PING_RECEIPT".equals(type) || (type != null && type.startsWith("SAFETY_"));
	}

	/**
	 * Uses the trimmed label when it is not blank, otherwise `fallback` as given, untrimmed; the
	 * result is cut to at most 80 characters. `fallback` must be non-null whenever the label is
	 * blank.
	 */
	public static String sanitizeLabel(String rawLabel, String fallback) {
		String label = FriendSessionStore.trimOrEmpty(rawLabel);
		if (!label.isEmpty()) {
			fallback = label;
		}
		return fallback.substring(0, Math.min(80, fallback.length()));
	}

	/**
	 * Each row gets a new UUID, but UNIQUE(session_id, kind, entity_id) with conflict 5 (replace)
	 * means a newer message for the same entity replaces any queued one. That replacement resets
	 * `attempts` and makes `next_attempt` 0, so the row is due at once.
	 */
	public static void enqueueOutbox(SQLiteDatabase database, String sessionId, String kind, String entityId, String rawPayload) {
		ContentValues values = new ContentValues();
		values.put("id", UUID.randomUUID().toString());
		values.put("session_id", sessionId);
		values.put("kind", kind);
		values.put("entity_id", entityId);
		values.put("payload", rawPayload);
		values.put("created", System.currentTimeMillis());
		values.put("attempts", 0);
		values.put("next_attempt", 0);
		database.insertWithOnConflict("friend_outbox", null, values, 5);
	}

	/**
	 * For every shared copy of the local event, drops any queued ENTRY for it and queues a DELETE
	 * that carries the copy's event id and the current time as `updated`.
	 */
	public static void enqueueDeleteForLocalEvent(SQLiteDatabase database, long localEventId) {
		Cursor cursor = database.rawQuery("SELECT session_id,event_id FROM friend_entries WHERE local_event_id=?", new String[] { String.valueOf(localEventId) });
		try {
			while (cursor.moveToNext()) {
				JSONObject payload = new JSONObject();

				try {
					payload.put("type", "DELETE").put("eventId", cursor.getString(1)).put("updated", System.currentTimeMillis());
				} catch (Exception ignored) {
				}

				// Removing the pending ENTRY first means an upsert queued earlier is not delivered
				// after the delete; ENTRY and DELETE rows share a sort rank in `getPendingOutbox`.
				database.delete("friend_outbox", "session_id=? AND kind='ENTRY' AND entity_id=?", new String[] { cursor.getString(0), cursor.getString(1) });
				enqueueOutbox(database, cursor.getString(0), "DELETE", cursor.getString(1), payload.toString());
			}
		} finally {
			cursor.close();
		}
	}

	/**
	 * Mirror of the delete path: any queued DELETE for the same event is dropped, so the upsert is
	 * the only pending message for that entity. The payload fields are normalised exactly as
	 * `insertFriendEntry` stores them.
	 */
	public static void enqueueEntryUpsert(SQLiteDatabase database, String sessionId, String eventId, String localParticipantId, String label, String amount, String rawUnit, String rawNote, long occurred, long now) {
		JSONObject payload = new JSONObject();

		try {
			payload.put("type", "ENTRY").put("eventId", eventId).put("participantId", localParticipantId).put("participantLabel", label).put("amount", TimeFormat.normalizeAmount(amount)).put("unit", FriendSessionStore.trimOrEmpty(rawUnit)).put("note", FriendSessionStore.trimOrEmpty(rawNote)).put("occurred", occurred).put("updated", now);
		} catch (Exception ignored) {
		}

		database.delete("friend_outbox", "session_id=? AND kind='DELETE' AND entity_id=?", new String[] { sessionId, eventId });
		FriendSessionStore.enqueueOutbox(database, sessionId, "ENTRY", eventId, payload.toString());
	}

	/**
	 * Null becomes ""; other values lose leading and trailing whitespace. Many callers rely on
	 * this never returning null.
	 */
	public static String trimOrEmpty(String rawValue) {
		if (rawValue == null) {
			return "";
		} else {
			return rawValue.trim();
		}
	}

	/**
	 * Shares a newly logged local event with every session linked to the item whose status is not
	 * one of the four ended ones and whose permissions allow shared logs. Masking matches
	 * `updateSharedEntries`, and each match goes through `insertFriendEntry`, which also queues
	 * the message.
	 */
	public static void shareEventWithSessions(SQLiteDatabase database, long itemId, long localEventId, long occurred, String amount, String unit, String note, long now) {
		Cursor cursor = database.rawQuery("SELECT s.session_id,s.local_participant_id,s.local_label,COALESCE(p.include_amounts,1),COALESCE(p.include_notes,1) FROM friend_sessions s LEFT JOIN trusted_permissions p ON p.session_id=s.session_id WHERE s.local_item_id=? AND s.status NOT IN ('CANCELED','REVOKED','EXPIRED','DECLINED') AND COALESCE(p.shared_logs,1)=1", new String[] { String.valueOf(itemId) });
		try {
			while (cursor.moveToNext()) {
				boolean includeAmounts = cursor.getInt(3) != 0;
				boolean includeNotes = cursor.getInt(4) != 0;
				String sharedAmount = includeAmounts ? amount : "";
				String sharedUnit = includeAmounts ? unit : "";
				String sharedNote = includeNotes ? note : "";
				FriendSessionStore.insertFriendEntry(database, cursor.getString(0), cursor.getString(1), cursor.getString(2), localEventId, occurred, sharedAmount, sharedUnit, sharedNote, now);
			}
		} finally {
			cursor.close();
		}
	}

	/**
	 * All statements use IF NOT EXISTS, so running them on a database that already has these
	 * tables changes nothing. `friend_sessions` holds one row per session with a unique
	 * `mailbox_id`. `friend_entries` allows one copy per (session, event id) and one per (session,
	 * local event). Cascades are declared from items to sessions, from sessions to entries, and
	 * from events to entries. The timeline index matches the ORDER BY in `getEntries`.
	 */
	public static void createTables(SQLiteDatabase database) {
		UiStateHelpers.executeStatements(database, "CREATE TABLE IF NOT EXISTS friend_sessions(session_id TEXT PRIMARY KEY,role TEXT NOT NULL,status TEXT NOT NULL,mailbox_id TEXT NOT NULL UNIQUE,access_token TEXT NOT NULL,owner_token TEXT NOT NULL DEFAULT '',aes_key TEXT NOT NULL,local_participant_id TEXT NOT NULL,local_label TEXT NOT NULL,peer_label TEXT NOT NULL DEFAULT '',local_item_id INTEGER,item_name TEXT NOT NULL,item_unit TEXT NOT NULL DEFAULT '',invite_url TEXT NOT NULL DEFAULT '',created INTEGER NOT NULL,expires INTEGER NOT NULL,last_cursor INTEGER NOT NULL DEFAULT 0,sync_state TEXT NOT NULL DEFAULT 'IDLE',last_error TEXT NOT NULL DEFAULT '',remote_created INTEGER NOT NULL DEFAULT 0,last_sync INTEGER NOT NULL DEFAULT 0,FOREIGN KEY(local_item_id) REFERENCES items(id) ON DELETE CASCADE)", "CREATE INDEX IF NOT EXISTS friend_sessions_item ON friend_sessions(local_item_id,status)", "CREATE TABLE IF NOT EXISTS friend_entries(session_id TEXT NOT NULL,event_id TEXT NOT NULL,participant_id TEXT NOT NULL,participant_label TEXT NOT NULL,local_event_id INTEGER,amount TEXT NOT NULL,unit TEXT NOT NULL,note TEXT NOT NULL,occurred INTEGER NOT NULL,updated INTEGER NOT NULL,deleted INTEGER NOT NULL DEFAULT 0,PRIMARY KEY(session_id,event_id),UNIQUE(session_id,local_event_id),FOREIGN KEY(session_id) REFERENCES friend_sessions(session_id) ON DELETE CASCADE,FOREIGN KEY(local_event_id) REFERENCES events(id) ON DELETE CASCADE)", "CREATE INDEX IF NOT EXISTS friend_entries_timeline ON friend_entries(session_id,occurred DESC,event_id DESC)");
		// UNIQUE(session_id, kind, entity_id) on the outbox is what lets `enqueueOutbox` replace a
		// pending message. The `next_attempt,created` index serves the due-row scan.
		// `friend_processed` and `friend_alerts` are keyed by message id, so a repeated message id
		// cannot produce a second row.
		UiStateHelpers.executeStatements(database, "CREATE TABLE IF NOT EXISTS friend_outbox(id TEXT PRIMARY KEY,session_id TEXT NOT NULL,kind TEXT NOT NULL,entity_id TEXT NOT NULL,payload TEXT NOT NULL,created INTEGER NOT NULL,attempts INTEGER NOT NULL DEFAULT 0,next_attempt INTEGER NOT NULL DEFAULT 0,UNIQUE(session_id,kind,entity_id),FOREIGN KEY(session_id) REFERENCES friend_sessions(session_id) ON DELETE CASCADE)", "CREATE INDEX IF NOT EXISTS friend_outbox_due ON friend_outbox(next_attempt,created)", "CREATE TABLE IF NOT EXISTS friend_processed(message_id TEXT PRIMARY KEY,session_id TEXT NOT NULL,created INTEGER NOT NULL,FOREIGN KEY(session_id) REFERENCES friend_sessions(session_id) ON DELETE CASCADE)", "CREATE TABLE IF NOT EXISTS friend_alerts(message_id TEXT PRIMARY KEY,session_id TEXT NOT NULL,event_id TEXT NOT NULL,created INTEGER NOT NULL,notified INTEGER NOT NULL DEFAULT 0,FOREIGN KEY(session_id,event_id) REFERENCES friend_entries(session_id,event_id) ON DELETE CASCADE)");
	}

	/**
	 * Ids are collected and the cursor closed before any update, so the loop never writes
	 * `friend_sessions` while a cursor over it is open. Unlike `getActiveSessionForItem`'s filter
	 * this one also excludes USED, and it stops only at REVOKING; the final state is left to
	 * whatever sends the queued STATE message.
	 */
	public static void revokeSessionsForItem(SQLiteDatabase database, long itemId) {
		Cursor cursor = database.rawQuery("SELECT session_id FROM friend_sessions WHERE local_item_id=? AND status NOT IN ('CANCELED','REVOKED','EXPIRED','DECLINED','USED')", new String[] { String.valueOf(itemId) });
		ArrayList<String> sessionIds = new ArrayList();
		try {
			while (cursor.moveToNext()) {
				sessionIds.add(cursor.getString(0));
			}
		} finally {
			cursor.close();
		}

		Iterator<String> iterator = sessionIds.iterator();
		while (iterator.hasNext()) {
			String sessionId = iterator.next();
			ContentValues values = new ContentValues();
			values.put("status", "REVOKING");
			// Once `local_item_id` is NULL, the item's declared cascade no longer reaches this
			// session row.
			values.putNull("local_item_id");
			values.put("sync_state", "IDLE");
			database.update("friend_sessions", values, "session_id=?", new String[] { sessionId });
			// The fixed entity id "REVOKED" means a second revoke before sending replaces the
			// first queued message rather than adding another.
			enqueueOutbox(database, sessionId, "STATE", "REVOKED", "{\"state\":\"REVOKED\"}");
		}
	}

	/**
	 * 24 random bytes encode to exactly 32 characters, since 24 divides by 3 and no padding is
	 * emitted.
	 */
	public static String generateToken() {
		byte[] bytes = new byte[24];
		new SecureRandom().nextBytes(bytes);

		// Base64 flags 11 = URL_SAFE (8) | NO_WRAP (2) | NO_PADDING (1): no '+' or '/', no line
		// break, no '='.
		int urlFlags = 11;
		return Base64.encodeToString(bytes, urlFlags);
	}

	/**
	 * Keeps a rolling log in one preference string: each row is "millis|event|itemId" with
	 * "|remoteId" appended when `remoteId` is not empty. Up to the last 18 stored rows are kept
	 * and the new row is added, so at most 19 remain. Example: 25 stored rows give `start` 7,
	 * keeping rows 7 to 24 plus the new one. `remoteId` must be non-null.
	 */
	public void appendDiagnostic(long itemId, String event, String remoteId) {
		SharedPreferences preferences = (SharedPreferences) this.secondary;
		String row = System.currentTimeMillis() + "|" + event + '|' + itemId + (remoteId.isEmpty() ? "" : '|' + remoteId);
		// An empty string is treated as no rows, because splitting "" would yield one empty row.
		String[] rows = preferences.getString("diagnostics", "").isEmpty() ? new String[] { } : preferences.getString("diagnostics", "").split("\\n");

		StringBuilder builder = new StringBuilder();
		int start = Math.max(0, rows.length - 18);
		for (int i = start; i < rows.length; i++) {
			builder.append(rows[i]).append('\n');
		}
		builder.append(row);

		preferences.edit().putString("diagnostics", builder.toString()).apply();
	}

	/**
	 * Expires overdue pending sessions first, so a session past its deadline is not returned. Then
	 * it picks the newest session for the item that is in none of the five ended states, or
	 * returns null. The 20-column list here is the same one `getAllSessions` and `getSession` pass
	 * to ConnectedSession; keep all three in step. COALESCE turns a detached item into 0.
	 */
	public ConnectedSession getActiveSessionForItem(long itemId) {
		expireStaleSessions();
		Cursor cursor = ((DatabaseHelper) primary).getReadableDatabase().rawQuery("SELECT session_id,role,status,mailbox_id,access_token,owner_token,aes_key,local_participant_id,local_label,peer_label,COALESCE(local_item_id,0),item_name,item_unit,invite_url,created,expires,last_cursor,sync_state,last_error,COALESCE(last_sync,0) FROM friend_sessions WHERE local_item_id=? AND status NOT IN ('CANCELED','REVOKED','EXPIRED','DECLINED','USED') ORDER BY created DESC LIMIT 1", new String[] { String.valueOf(itemId) });
		try {
			if (!cursor.moveToFirst()) {
				return null;
			}
			return new ConnectedSession(cursor, (TokenVault) this.secondary);
		} finally {
			cursor.close();
		}
	}

	/**
	 * Forwards the event to the parent fragment's manager object first, if there is a parent. Then
	 * only the first element of the listener list is examined: a null element raises
	 * NullPointerException through `throw null` whichever way `fromClass` is set, while a non-null
	 * one leads to a single `Logger4.flush()`. An empty list does nothing more. The other
	 * `dispatch*` methods below follow this same pattern.
	 */
	public void dispatchCreate(boolean fromClass) {
		Fragment innerFragment = ((FragmentManager) this.secondary).v;
		if (innerFragment != null) {
			innerFragment.getParentFragmentManager().l.dispatchCreate(true);
		}

		Iterator it = ((CopyOnWriteArrayList) primary).iterator();
		if (it.hasNext()) {
			if (it.next() == null) {
				if (fromClass) {
					throw null;
				}
				throw null;
			}
			Logger4.flush();
		}
	}

	/**
	 * Builds, but does not write, a full session row. The three secrets go through
	 * `TokenVault.encrypt` before storage. An `itemId` of 0 is stored as NULL, which reads back as
	 * 0 through the COALESCE in the session queries. Cursor, sync state, error and timestamps
	 * start from their reset values.
	 */
	public ContentValues buildSessionValues(String sessionId, String role, String status, String remoteId, String accessToken, String ownerToken, String aesKey, String participantId, String localLabel, String peerLabel, long itemId, String itemName, String itemUnit, String inviteUrl, long createdAt, long expiresAt) {
		ContentValues values = new ContentValues();
		values.put("session_id", sessionId);
		values.put("role", role);
		values.put("status", status);
		values.put("mailbox_id", remoteId);
		values.put("access_token", TokenVault.encrypt(accessToken));
		values.put("owner_token", TokenVault.encrypt(ownerToken));
		values.put("aes_key", TokenVault.encrypt(aesKey));
		values.put("local_participant_id", participantId);
		values.put("local_label", localLabel);
		values.put("peer_label", peerLabel);
		if (itemId == 0L) {
			values.putNull("local_item_id");
		} else {
			values.put("local_item_id", itemId);
		}
		values.put("item_name", itemName);
		values.put("item_unit", FriendSessionStore.trimOrEmpty(itemUnit));
		values.put("invite_url", inviteUrl);
		values.put("created", createdAt);
		values.put("expires", expiresAt);
		values.put("last_cursor", 0);
		values.put("sync_state", "IDLE");
		values.put("last_error", "");
		values.put("remote_created", 0);
		values.put("last_sync", 0);
		return values;
	}

	/**
	 * Same forwarding and first-element check as `dispatchCreate`, for the activity-created event.
	 */
	public void dispatchActivityCreated(boolean fromClass) {
		FragmentManager innerFragment = (FragmentManager) this.secondary;
		Context context = innerFragment.t_2.K;
		Fragment parent = innerFragment.v;

		if (parent != null) {
			parent.getParentFragmentManager().l.dispatchActivityCreated(true);
		}

		Iterator it = ((CopyOnWriteArrayList) primary).iterator();
		if (it.hasNext()) {
			if (it.next() == null) {
				if (fromClass) {
					throw null;
				}
				throw null;
			}
			Logger4.flush();
		}
	}

	/**
	 * Returns every session, including ended ones, newest first, after the same expiry pass as the
	 * single-session reads.
	 */
	public ArrayList getAllSessions() {
		expireStaleSessions();
		ArrayList sessions = new ArrayList();
		Cursor cursor = ((DatabaseHelper) primary).getReadableDatabase().rawQuery("SELECT session_id,role,status,mailbox_id,access_token,owner_token,aes_key,local_participant_id,local_label,peer_label,COALESCE(local_item_id,0),item_name,item_unit,invite_url,created,expires,last_cursor,sync_state,last_error,COALESCE(last_sync,0) FROM friend_sessions ORDER BY created DESC", null);
		try {
			while (cursor.moveToNext()) {
				sessions.add(new ConnectedSession(cursor, (TokenVault) this.secondary));
			}
		} finally {
			cursor.close();
		}
		return sessions;
	}

	/**
	 * Same pattern as `dispatchCreate`, for start.
	 */
	public void dispatchStart(boolean fromClass) {
		Fragment parent = ((FragmentManager) this.secondary).v;
		if (parent != null) {
			parent.getParentFragmentManager().l.dispatchStart(true);
		}

		Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
		if (it.hasNext()) {
			if (it.next() == null) {
				if (fromClass) {
					throw null;
				}
				throw null;
			}
			Logger4.flush();
		}
	}

	/**
	 * Adds or removes the id and stores the whole set back as decimal strings. `apply()` updates
	 * the in-memory preferences at once, so the `isEnabledForItem` check inside `scheduleReminder`
	 * already sees the new set. Enabling then arms a reminder, and disabling cancels the alarm,
	 * notification and cycle keys.
	 */
	public void setItemEnabled(long id, boolean isSelected) {
		HashSet<Long> ids = getEnabledItems();
		if (isSelected) {
			ids.add(id);
		} else {
			ids.remove(id);
		}
		HashSet values = new HashSet();
		Iterator idIterator = ids.iterator();
		while (idIterator.hasNext()) {
			values.add(String.valueOf(((Long) idIterator.next()).longValue()));
		}
		((SharedPreferences) this.secondary).edit().putStringSet("enabled_items", values).apply();
		if (isSelected) {
			scheduleReminder(id);
		} else {
			cancelReminder(id);
		}
	}

	/**
	 * Same pattern as `dispatchCreate`, for resume.
	 */
	public void dispatchResume(boolean fromClass) {
		Fragment innerFragment = ((FragmentManager) this.secondary).v;
		if (innerFragment != null) {
			innerFragment.getParentFragmentManager().l.dispatchResume(true);
		}

		Iterator it = ((CopyOnWriteArrayList) primary).iterator();
		if (it.hasNext()) {
			if (it.next() == null) {
				if (fromClass) {
					throw null;
				}
				throw null;
			}
			Logger4.flush();
		}
	}

	/**
	 * `lastError` is trimmed and so must not be null; no other session column is touched.
	 */
	public void updateSessionSyncState(String sessionId, String syncState, String lastError) {
		ContentValues values = new ContentValues();
		values.put("sync_state", syncState);
		values.put("last_error", lastError.trim());
		((DatabaseHelper) primary).getWritableDatabase().update("friend_sessions", values, "session_id=?", new String[] { sessionId });
	}

	/**
	 * Same pattern as `dispatchCreate`, for pause.
	 */
	public void dispatchPause(boolean fromClass) {
		Fragment innerFragment = ((FragmentManager) this.secondary).v;
		if (innerFragment != null) {
			innerFragment.getParentFragmentManager().l.dispatchPause(true);
		}

		Iterator it = ((CopyOnWriteArrayList) primary).iterator();
		if (it.hasNext()) {
			if (it.next() == null) {
				if (fromClass) {
					throw null;
				}
				throw null;
			}
			Logger4.flush();
		}
	}

	/**
	 * Same pattern as `dispatchCreate`, for stop.
	 */
	public void dispatchStop(boolean fromClass) {
		Fragment parent = ((FragmentManager) this.secondary).v;
		if (parent != null) {
			parent.getParentFragmentManager().l.dispatchStop(true);
		}

		Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
		if (it.hasNext()) {
			if (it.next() == null) {
				if (fromClass) {
					throw null;
				}
				throw null;
			}
			Logger4.flush();
		}
	}

	/**
	 * Does nothing for an id not already in the map. Otherwise it swaps in a new state built from
	 * the given data while copying `attached` and `active` from the old one, so an update never
	 * changes attachment. Putting an existing key keeps its place in the LinkedHashMap's order.
	 */
	public void updateUseCase(String sessionId, UseCaseData config, UseCaseSettings displayText, StreamSettings imageInputs, List outputValues) {
		LinkedHashMap states = (LinkedHashMap) this.secondary;
		if (!states.containsKey(sessionId)) {
			return;
		}

		UseCaseState replacement = new UseCaseState(config, displayText, imageInputs, outputValues);
		UseCaseState current = (UseCaseState) states.get(sessionId);
		replacement.attached = current.attached;
		replacement.active = current.active;
		states.put(sessionId, replacement);
	}

	/**
	 * Same pattern as `dispatchCreate`, for save-state.
	 */
	public void dispatchSaveState(boolean fromClass) {
		FragmentManager innerFragment = (FragmentManager) this.secondary;
		Context context = innerFragment.t_2.K;
		Fragment parent = innerFragment.v;
		if (parent != null) {
			parent.getParentFragmentManager().l.dispatchSaveState(true);
		}

		Iterator it = ((CopyOnWriteArrayList) primary).iterator();
		if (it.hasNext()) {
			if (it.next() == null) {
				if (fromClass) {
					throw null;
				}
				throw null;
			}
			Logger4.flush();
		}
	}

	/**
	 * Same pattern as `dispatchCreate`, for destroy-view.
	 */
	public void dispatchDestroyView(boolean fromClass) {
		Fragment parent = ((FragmentManager) this.secondary).v;
		if (parent != null) {
			parent.getParentFragmentManager().l.dispatchDestroyView(true);
		}

		Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
		if (it.hasNext()) {
			if (it.next() == null) {
				if (fromClass) {
					throw null;
				}
				throw null;
			}
			Logger4.flush();
		}
	}

	/**
	 * Same pattern as `dispatchCreate`, for destroy.
	 */
	public void dispatchDestroy(boolean fromClass) {
		Fragment innerFragment = ((FragmentManager) this.secondary).v;
		if (innerFragment != null) {
			innerFragment.getParentFragmentManager().l.dispatchDestroy(true);
		}

		Iterator it = ((CopyOnWriteArrayList) primary).iterator();
		if (it.hasNext()) {
			if (it.next() == null) {
				if (fromClass) {
					throw null;
				}
				throw null;
			}
			Logger4.flush();
		}
	}

	/**
	 * Same pattern as `dispatchCreate`, for detach.
	 */
	public void dispatchDetach(boolean fromClass) {
		Fragment innerFragment = ((FragmentManager) this.secondary).v;
		if (innerFragment != null) {
			innerFragment.getParentFragmentManager().l.dispatchDetach(true);
		}

		Iterator it = ((CopyOnWriteArrayList) primary).iterator();
		if (it.hasNext()) {
			if (it.next() == null) {
				if (fromClass) {
					throw null;
				}
				throw null;
			}
			Logger4.flush();
		}
	}

	/**
	 * Same pattern as `dispatchCreate`, for multi-window changes.
	 */
	public void dispatchMultiWindowChanged(boolean fromClass) {
		Fragment innerFragment = ((FragmentManager) this.secondary).v;
		if (innerFragment != null) {
			innerFragment.getParentFragmentManager().l.dispatchMultiWindowChanged(true);
		}

		Iterator it = ((CopyOnWriteArrayList) primary).iterator();
		if (it.hasNext()) {
			if (it.next() == null) {
				if (fromClass) {
					throw null;
				}
				throw null;
			}
			Logger4.flush();
		}
	}

	/**
	 * Same pattern as `dispatchCreate`, for picture-in-picture changes.
	 */
	public void dispatchPictureInPictureChanged(boolean fromClass) {
		Fragment innerFragment = ((FragmentManager) this.secondary).v;
		if (innerFragment != null) {
			innerFragment.getParentFragmentManager().l.dispatchPictureInPictureChanged(true);
		}

		Iterator it = ((CopyOnWriteArrayList) primary).iterator();
		if (it.hasNext()) {
			if (it.next() == null) {
				if (fromClass) {
					throw null;
				}
				throw null;
			}
			Logger4.flush();
		}
	}

	/**
	 * Same pattern as `dispatchCreate`, for configuration changes.
	 */
	public void dispatchConfigurationChanged(boolean fromClass) {
		Fragment parent = ((FragmentManager) this.secondary).v;
		if (parent != null) {
			parent.getParentFragmentManager().l.dispatchConfigurationChanged(true);
		}

		Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
		if (it.hasNext()) {
			if (it.next() == null) {
				if (fromClass) {
					throw null;
				}
				throw null;
			}
			Logger4.flush();
		}
	}

	/**
	 * Same pattern as `dispatchCreate`, for low memory.
	 */
	public void dispatchLowMemory(boolean fromClass) {
		Fragment parent = ((FragmentManager) this.secondary).v;
		if (parent != null) {
			parent.getParentFragmentManager().l.dispatchLowMemory(true);
		}

		Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
		if (it.hasNext()) {
			if (it.next() == null) {
				if (fromClass) {
					throw null;
				}
				throw null;
			}
			Logger4.flush();
		}
	}

	/**
	 * Returns at most 100 rows of one session that are due (next_attempt <= now). CREATE rows come
	 * first, then STATE, then every other kind, each group oldest first with `id` breaking ties.
	 * Rows fresh from `enqueueOutbox` have `next_attempt` 0, so they are due at once.
	 */
	public ArrayList getPendingOutbox(String sessionId, long now) {
		ArrayList items = new ArrayList();
		Cursor cursor = ((DatabaseHelper) primary).getReadableDatabase().rawQuery("SELECT id,session_id,kind,entity_id,payload,attempts FROM friend_outbox WHERE session_id=? AND next_attempt<=? ORDER BY CASE kind WHEN 'CREATE' THEN 0 WHEN 'STATE' THEN 1 ELSE 2 END,created,id LIMIT 100", new String[] { sessionId, String.valueOf(now) });
		try {
			while (cursor.moveToNext()) {
				items.add(new OutboxItem(cursor));
			}
		} finally {
			cursor.close();
		}
		return items;
	}

	/**
	 * Kind 18 only. With fewer than two samples the span is 0; otherwise it is the last stored
	 * timestamp minus the first, in array order, since the constructor copies but does not sort.
	 */
	public long getTimeSpan() {
		double[] vals = ((double[]) this.secondary);
		if (vals.length < 2)
			return 0L;
		return ((long[]) this.primary)[vals.length - 1] - ((long[]) this.primary)[0];
	}

	/**
	 * Returns a new mutable set, so callers such as `setItemEnabled` can change it without
	 * touching the stored preference. Entries that do not parse as a long are skipped.
	 */
	public HashSet getEnabledItems() {
		HashSet<Long> items = new HashSet();

		Set saved = ((SharedPreferences) this.secondary).getStringSet("enabled_items", Collections.emptySet());

		Iterator<String> it = saved.iterator();
		while (it.hasNext()) {
			String idText = it.next();

			try {
				long id = Long.parseLong(idText);
				items.add(id);
			} catch (NumberFormatException ignored) {
			}
		}
		return items;
	}

	/**
	 * The channel is low importance with sound and vibration off. Creating a channel whose id
	 * already exists does not add a second channel.
	 */
	public void createNotificationChannel2() {
		NotificationChannel channel = new NotificationChannel("smart_reminders_v1", "Smart Reminders", NotificationManager.IMPORTANCE_LOW);

		channel.setDescription("Private check-ins learned from local logging patterns");
		channel.setSound(null, null);
		channel.enableVibration(false);

		NotificationManager manager = ((Context) primary).getSystemService(NotificationManager.class);
		manager.createNotificationChannel(channel);
	}

	/**
	 * Gives a guest session a local item to log into. It returns true at once if the session
	 * already has one, and false for a missing or ended session. Otherwise it re-reads the row
	 * inside a transaction, limited to role GUEST. If another path linked an item meanwhile, that
	 * id is used; if not, a new item is inserted and linked. An owner session without an item
	 * finds no row and returns false.
	 */
	public boolean ensureLocalItemForGuest(String sessionId) {
		ConnectedSession session = getSession(sessionId);
		if (session == null) {
			return false;
		}
		if (session.isTerminal()) {
			return false;
		}

		if (session.itemId > 0L) {
			return true;
		}

		SQLiteOpenHelper helper = (DatabaseHelper) primary;
		String itemName = session.itemName;
		String itemUnit = session.itemUnit;
		long now = System.currentTimeMillis();
		SQLiteDatabase database = helper.getWritableDatabase();
		database.beginTransaction();

		long itemId = -1L;

		try {
			boolean found;
			long existingId = 0L;
			Cursor cursor = database.rawQuery("SELECT COALESCE(local_item_id,0) FROM friend_sessions WHERE session_id=? AND role='GUEST'", new String[] { sessionId });
			try {
				found = cursor.moveToFirst();
				if (found) {
					existingId = cursor.getLong(0);
					if (existingId > 0L) {
						// Marks success even though nothing has been written; `endTransaction`
						// then commits an empty transaction.
						database.setTransactionSuccessful();
					}
				}
			} finally {
				cursor.close();
			}
			if (found) {
				if (existingId > 0L) {
					itemId = existingId;
				} else {
					long insertedId = DatabaseHelper.insertItem(database, itemName, itemUnit, "", "", 0, now);
					if (insertedId > 0L) {
						ContentValues values = new ContentValues();
						values.put("local_item_id", insertedId);
						// The `local_item_id IS NULL` guard allows the link to be made only once.
						// If it updates no row, success is never marked, so `endTransaction` also
						// rolls back the item just inserted and the method returns false.
						if (database.update("friend_sessions", values, "session_id=? AND role='GUEST' AND local_item_id IS NULL", new String[] { sessionId }) == 1) {
							database.setTransactionSuccessful();
							itemId = insertedId;
						}
					}
				}
			}
		} finally {
			database.endTransaction();
		}
		return itemId > 0L;
	}

	/**
	 * Soft-deleted rows (`deleted`=1) are hidden; the order matches the `friend_entries_timeline`
	 * index.
	 */
	public ArrayList getEntries(String sessionId) {
		ArrayList entries = new ArrayList();
		Cursor cursor = ((DatabaseHelper) primary).getReadableDatabase().rawQuery("SELECT event_id,participant_id,participant_label,amount,unit,note,occurred,updated FROM friend_entries WHERE session_id=? AND deleted=0 ORDER BY occurred DESC,event_id DESC", new String[] { sessionId });
		try {
			while (cursor.moveToNext()) {
				entries.add(new EntryRow(cursor));
			}
		} finally {
			cursor.close();
		}
		return entries;
	}

	/**
	 * Sessions still in CREATING, PENDING, INVITED or ACCEPTING past their `expires` time become
	 * EXPIRED, with secrets, invite link and sync state cleared. Then every queued message of any
	 * EXPIRED session is deleted, including sessions that expired earlier. Each session read calls
	 * this first.
	 */
	public void expireStaleSessions() {
		SQLiteDatabase database = ((DatabaseHelper) primary).getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("status", "EXPIRED");
		values.put("access_token", "");
		values.put("owner_token", "");
		values.put("aes_key", "");
		values.put("invite_url", "");
		values.put("sync_state", "IDLE");
		database.update("friend_sessions", values, "expires<? AND status IN ('CREATING','PENDING','INVITED','ACCEPTING')", new String[] { String.valueOf(System.currentTimeMillis()) });
		database.delete("friend_outbox", "session_id IN (SELECT session_id FROM friend_sessions WHERE status=?)", new String[] { "EXPIRED" });
	}

	/**
	 * Resolves a backend name to a factory instance. On the first call it builds and caches a
	 * name-to-class map from the discovery service's meta-data. The cache is also kept when
	 * meta-data is missing (an empty map), so later calls do not look again. Example: meta-data
	 * key "backend:x.Factory" with value "a, b" maps both "a" and "b" to class "x.Factory". An
	 * unknown name, or a class that cannot be found or instantiated, yields null after a warning.
	 */
	public CctBackendFactory getBackendFactory(String str) {
		Map<String, String> map;
		if ((map = (Map) this.secondary) == null) {
			Context context = (Context) this.primary;

			BaseBundle bundle = null;
			try {
				PackageManager pm = context.getPackageManager();
				if (pm == null) {
					Log.w("BackendRegistry", "Context has no PackageManager.");
				} else {
					// GET_META_DATA is needed for `metaData` to be filled.
					ServiceInfo info = pm.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), PackageManager.GET_META_DATA);
					if (info != null) {
						bundle = info.metaData;
					} else {
						Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
					}
				}
			} catch (PackageManager.NameNotFoundException e) {
				Log.w("BackendRegistry", "Application info not found.");
			}

			if (bundle == null) {
				Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
				map = Collections.emptyMap();
			} else {
				HashMap<String, String> m = new HashMap();
				for (String key : bundle.keySet()) {
					Object obj = bundle.get(key);
					if (obj instanceof String && key.startsWith("backend:")) {
						for (String name : ((String) obj).split(",", -1)) {
							String klass = name.trim();
							if (!klass.isEmpty()) {
								// `substring(8)` drops the 8-character "backend:" prefix;
								// `split(",", -1)` keeps empty pieces, which the `isEmpty()` check
								// then discards.
								m.put(klass, key.substring(8));
							}
						}
					}
				}
				map = m;
			}

			this.secondary = map;
		}

		String backendName = map.get(str);
		if (backendName == null) {
			return null;
		} else {
			try {
				return (CctBackendFactory) Class.forName(backendName).asSubclass(CctBackendFactory.class).getDeclaredConstructor().newInstance();
			} catch (ClassNotFoundException e) {
				Log.w("BackendRegistry", "Class " + backendName + " is not found.", e);
			} catch (IllegalAccessException e) {
				Log.w("BackendRegistry", "Could not instantiate " + backendName + '.', e);
			} catch (InstantiationException e) {
				Log.w("BackendRegistry", "Could not instantiate " + backendName + '.', e);
			} catch (NoSuchMethodException e) {
				Log.w("BackendRegistry", "Could not instantiate ".concat(backendName), e);
			} catch (InvocationTargetException e) {
				Log.w("BackendRegistry", "Could not instantiate ".concat(backendName), e);
			}

			return null;
		}
	}

	/**
	 * Walks the states in insertion order and adds the data of each attached one to a new builder;
	 * the ids it picks are logged with the camera name held in `primary`.
	 */
	public AttachedSessionBuilder buildAttachedUseCaseState() {
		AttachedSessionBuilder builder = new AttachedSessionBuilder();
		ArrayList arrayList = new ArrayList();
		for (Map.Entry current : (Set<Map.Entry>) ((LinkedHashMap) this.secondary).entrySet()) {
			UseCaseState value = (UseCaseState) current.getValue();
			if (value.attached) {
				builder.addUseCase(value.data);
				arrayList.add((String) current.getKey());
			}
		}
		LogUtil.debug("UseCaseAttachState", "All use case: " + arrayList + " for camera: " + ((String) this.primary));
		return builder;
	}

	/**
	 * Returns the data objects of attached entries as a read-only collection; callers cannot add
	 * to or remove from it.
	 */
	public Collection getAttachedUseCases() {
		ArrayList arrayList = new ArrayList();
		for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.secondary).entrySet()) {
			if (((UseCaseState) entry.getValue()).attached) {
				arrayList.add(((UseCaseState) entry.getValue()).data);
			}
		}
		return Collections.unmodifiableCollection(arrayList);
	}

	/**
	 * `sanitizeLabel("You", "Friend")` returns "You", since the label is not blank, so every
	 * accept message carries that label. The session moves to ACCEPTING with its error cleared,
	 * and the fixed entity id "ACCEPT" keeps at most one such message queued.
	 */
	public void acceptSession(String sessionId) {
		JSONObject p = new JSONObject();

		try {
			p.put("type", "ACCEPT").put("label", sanitizeLabel("You", "Friend")).put("time", System.currentTimeMillis());
		} catch (Exception ignored) {
		}

		String payload = p.toString();
		SQLiteDatabase d = ((DatabaseHelper) primary).getWritableDatabase();
		ContentValues v = new ContentValues();
		v.put("status", "ACCEPTING");
		v.put("last_error", "");
		d.update("friend_sessions", v, "session_id=?", new String[] { sessionId });

		enqueueOutbox(d, sessionId, "CONTROL", "ACCEPT", payload);
	}

	/**
	 * The filter is on `attached`, not `active`; the result is the config of each attached state,
	 * read-only.
	 */
	public Collection getActiveUseCaseConfigs() {
		ArrayList configs = new ArrayList();
		for (Map.Entry current : (Set<Map.Entry>) ((LinkedHashMap) this.secondary).entrySet()) {
			if (((UseCaseState) current.getValue()).attached) {
				configs.add(((UseCaseState) current.getValue()).config);
			}
		}
		return Collections.unmodifiableCollection(configs);
	}

	/**
	 * Works under the map's lock. Registering a listener again flips the old entry's `active` flag
	 * to false and replaces it. Both entries are then handed to a DispatchRunnable2 posted on the
	 * main-thread executor. The listener must also be a StateObserver, or the cast throws.
	 */
	@Override
	public void addOnCompleteListener(Executor executor, ResultCallback3 listener) {
		HashMap<ResultCallback3, ExecutionEntry> map = (HashMap<ResultCallback3, ExecutionEntry>) this.secondary;
		synchronized (map) {
			ExecutionEntry existingEntry = map.get(listener);
			if (existingEntry != null) {
				existingEntry.active.set(false);
			}
			ExecutionEntry newEntry = new ExecutionEntry(executor, (StateObserver) listener);
			map.put(listener, newEntry);
			ScheduledExecutorService execService = ArrayUtils.getMainThreadExecutor();
			DispatchRunnable2 runnable = new DispatchRunnable2(this, existingEntry, newEntry, (byte) 10);
			((HandlerScheduledExecutor) execService).execute(runnable);
		}
	}

	/**
	 * True when the preference has never been written.
	 */
	public boolean isGlobalEnabled() {
		return ((SharedPreferences) this.secondary).getBoolean("global_enabled", true);
	}

	/**
	 * For a live guest session with a non-blank access token, stores that token again through
	 * `TokenVault.encrypt` and blanks the owner token and invite URL. Missing or ended sessions,
	 * blank tokens and non-GUEST rows are left unchanged.
	 */
	public void clearGuestTokens(String sessionId) {
		ConnectedSession session = getSession(sessionId);
		if (session == null) {
			return;
		}

		String token = session.accessToken;
		if (session.isTerminal()) {
			return;
		}

		if (!token.trim().isEmpty()) {
			ContentValues values = new ContentValues();
			values.put("access_token", TokenVault.encrypt(token));
			values.put("owner_token", "");
			values.put("invite_url", "");
			((DatabaseHelper) primary).getWritableDatabase().update("friend_sessions", values, "session_id=? AND role=?", new String[] { sessionId, "GUEST" });
		}
	}

	/**
	 * Returns the name stored in `primary`, the camera name for kind 27 instances.
	 */
	@Override
	public String getName() {
		return (String) this.primary;
	}

	/**
	 * Puts the session in the USED state with secrets and invite wiped and an error text shown to
	 * the user. All of its queued messages are deleted, so nothing more is sent for it.
	 */
	public void markInvitationUsed(String sessionId) {
		ContentValues values = new ContentValues();
		values.put("status", "USED");
		values.put("access_token", "");
		values.put("owner_token", "");
		values.put("aes_key", "");
		values.put("invite_url", "");
		values.put("sync_state", "IDLE");
		values.put("last_error", "This invitation was already accepted on another device or is no longer available.");

		SQLiteOpenHelper helper = (DatabaseHelper) primary;
		helper.getWritableDatabase().update("friend_sessions", values, "session_id=?", new String[] { sessionId });
		helper.getWritableDatabase().delete("friend_outbox", "session_id=?", new String[] { sessionId });
	}

	/**
	 * Binds the argument array kept in `secondary` to the program.
	 */
	@Override
	public void bindTo(SqlProgram program) {
		QueryArgsBinder.bind(program, (Object[]) this.secondary);
	}

	/**
	 * Reads the preference set on each call; the argument is compared against stored item ids.
	 */
	public boolean isEnabledForItem(long eventId) {
		return getEnabledItems().contains(eventId);
	}

	/**
	 * Under the map's lock, an unknown listener is ignored. A registered one is removed, its entry
	 * is marked inactive, and a DispatchRunnable3 for it is posted to the main-thread executor.
	 */
	@Override
	public void removeListener(ResultCallback3 listener) {
		HashMap<ResultCallback3, ExecutionEntry> map = (HashMap<ResultCallback3, ExecutionEntry>) this.secondary;
		synchronized (map) {
			ExecutionEntry entry = map.remove(listener);
			if (entry != null) {
				entry.active.set(false);
				ScheduledExecutorService execService = ArrayUtils.getMainThreadExecutor();
				DispatchRunnable3 runnable = new DispatchRunnable3(this, entry, (byte) 28);
				((HandlerScheduledExecutor) execService).execute(runnable);
			}
		}
	}

	/**
	 * The screens call these only for the call itself, ahead of their own work (R8 left a check
	 * of the field there): they change nothing, and on a field never set the call throws.
	 */
	public void refresh() {
	}

	public void refresh(Object unused) {
	}

	public void reload() {
	}

	/**
	 * An unknown id counts as not attached.
	 */
	public boolean isUseCaseAttached(String cameraId) {
		if (!((LinkedHashMap) this.secondary).containsKey(cameraId)) {
			return false;
		} else {
			return ((UseCaseState) ((LinkedHashMap) this.secondary).get(cameraId)).attached;
		}
	}

	/**
	 * Kind 11 releases both the Surface and its SurfaceTexture. Kind 16 passes the stored outcome
	 * to the callback. Kind 23 closes the resource if the job was cancelled and otherwise submits
	 * it. Kind 24 checks that setting the callback's value to null succeeded. Kind 25 reports
	 * event code 0 with the surface. Any other kind requires a result code other than 3, releases
	 * the texture and clears the holder's surface.
	 */
	@Override
	public void onSuccess(Object result) {
		switch (kind) {
			case 11: {
				((Surface) this.primary).release();
				((SurfaceTexture) this.secondary).release();
				return;
			}
			case 16: {
				((FailureCallback) this.primary).set((Outcome) this.secondary);
				return;
			}
			case 23: {
				ManagedResource resource = (ManagedResource) result;
				BackgroundJob job = ((ExecutorProvider) this.secondary).job;
				// Once the job is cancelled no one will consume the resource, so it is closed here
				// instead of being submitted.
				if (job.cancelled.get()) {
					resource.close();
				} else {
					job.submit(new DispatchRunnable3(job, resource, (byte) 20), new TaggedRunnable2(resource, (byte) 20));
				}
				return;
			}
			case 24: {
				Checks.checkState(null, ((FailureCallback) this.primary).set(null));
				return;
			}
			case 25: {
				final SurfaceConsumer consumer = (SurfaceConsumer) this.primary;
				final Surface surface = (Surface) this.secondary;

				consumer.accept(new SurfaceEvent(0, surface));
				return;
			}
			default: {
				Checks.checkState("Unexpected result from SurfaceRequest. Surface was provided twice.", ((SurfaceEvent) result).code != 3);
				LogUtil.debug("TextureViewImpl", "SurfaceTexture about to manually be destroyed");
				((SurfaceTexture) this.primary).release();
				TextureViewHolder holder = ((HolderOwner) this.secondary).holder;
				if (holder.surface != null) {
					holder.surface = null;
				}
				return;
			}
		}
	}

	/**
	 * Kind 10 builds an ExecutorHolder from the two providers. Any other kind builds a new
	 * EventStore on each call, with fresh clock and set-binding helpers and the default config.
	 */
	@Override
	public Object get() {
		switch (this.kind) {
			case 10: {
				Context context = (Context) ((InstanceProvider) this.primary).get();
				ExecutorProvider executor = (ExecutorProvider) ((ViewDelegate) this.secondary).get();
				return new ExecutorHolder(context, executor);
			}
			default: {
				TypedHolder clock = new TypedHolder((byte) 10);

				SetBinding setBinding = new SetBinding((byte) 10);
				Object eventSource = ((Provider) this.primary).get();

				Provider stateObserver = (Provider) this.secondary;

				EventStoreConfig eventStoreConfig = EventStoreConfig.DEFAULT;

				return new EventStore(clock, setBinding, eventStoreConfig, (EventSource) eventSource, stateObserver);
			}
		}
	}

	/**
	 * The data URI encodes action, item and cycle, so intents for different items or cycles stay
	 * distinct even where request codes collide. The request code is itemId*7 + code, cut to an
	 * int; for example item 3 with code 0 gives 21. `scheduleReminder` and `cancelReminder` both
	 * pass cycle 0 and code 0, so the cancel matches the armed alarm.
	 */
	public PendingIntent buildReminderIntent(String action, long itemId, long cycle, int code) {
		Context appContext = (Context) primary;

		Intent intent = new Intent(appContext, SmartReminderReceiver.class);

		intent.setAction(action);
		intent.setData(Uri.parse("fennolin://smart/" + action + '/' + itemId + '/' + cycle));
		intent.putExtra("smart_item_id", itemId);
		intent.putExtra("smart_cycle", cycle);

		int requestCode = (int) (itemId * 7L + code);
		return PendingIntent.getBroadcast(appContext, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	/**
	 * Records when the reminder state changed and its status text per item. A positive third
	 * argument is stored under "armed_"; `scheduleReminder` passes the due time there. Zero or
	 * less removes the key.
	 */
	public void saveReminderState(long localItemId, long localEventId, String state) {
		SharedPreferences.Editor editor = ((SharedPreferences) this.secondary).edit().putLong("updated_" + localItemId, System.currentTimeMillis()).putString("result_" + localItemId, state);

		if (localEventId > 0L) {
			editor.putLong("armed_" + localItemId, localEventId);
		} else {
			editor.remove("armed_" + localItemId);
		}

		editor.apply();
	}

	/**
	 * Stores "key=value" using string concatenation, so a null value appears as "null"; kind 14's
	 * `toString` joins these entries.
	 */
	public void addQueryParam(Object value, String key) {
		String str = key + '=' + value;
		((ArrayList) this.secondary).add(str);
	}

	/**
	 * Conflict algorithm 4 is CONFLICT_IGNORE: a message id already recorded keeps its first row
	 * and time.
	 */
	public void markMessageProcessed(String messageId, String sessionId) {
		ContentValues record = new ContentValues();

		record.put("message_id", messageId);
		record.put("session_id", sessionId);
		record.put("created", System.currentTimeMillis());

		((DatabaseHelper) this.primary).getWritableDatabase().insertWithOnConflict("friend_processed", null, record, 4);
	}

	/**
	 * The shared AnimationListener in `primary` is attached to the animator, and a new TypedHolder
	 * of kind 9 is added to the list in `secondary`.
	 */
	public void addAnimatorListener(ValueAnimator animator) {
		TypedHolder updateListener = new TypedHolder((byte) 9);

		animator.addListener((AnimationListener) this.primary);
		((ArrayList) this.secondary).add(updateListener);
	}

	/**
	 * Clears the current notification, then drops the last cycle with a synchronous `commit()`
	 * before rescheduling. A reminder action still carrying the old cycle then fails
	 * `consumeCycle`.
	 */
	public void onHistoryChanged(long itemId) {
		cancelNotification(itemId);
		((SharedPreferences) this.secondary).edit().remove("last_cycle_" + itemId).commit();
		appendDiagnostic(itemId, "HISTORY_CHANGED", "");
		scheduleReminder(itemId);
	}

	/**
	 * Marks only the alert with this message id; an unknown id updates nothing.
	 */
	public void markAlertNotified(String messageId) {
		ContentValues values = new ContentValues();
		values.put("notified", 1);
		((DatabaseHelper) primary).getWritableDatabase().update("friend_alerts", values, "message_id=?", new String[] { messageId });
	}

	/**
	 * Same sequence as `onHistoryChanged`, logged as EVENT_ADDED.
	 */
	public void onEventAdded(long itemId) {
		cancelNotification(itemId);
		((SharedPreferences) this.secondary).edit().remove("last_cycle_" + itemId).commit();
		appendDiagnostic(itemId, "EVENT_ADDED", "");
		scheduleReminder(itemId);
	}

	/**
	 * Applies a peer's DELETE. It needs a UUID event id and a positive `updated`, and is skipped
	 * when the stored copy has a strictly newer `updated`. Example: stored 100 and message 100
	 * still applies. Only copies with no local event, that is entries received from the peer, are
	 * marked deleted, so a peer cannot remove this device's own logs. Any JSON or database error
	 * is swallowed.
	 */
	public void applyDeletion(String sessionId, JSONObject payload) {
		SQLiteOpenHelper helper = (DatabaseHelper) primary;

		try {
			String eventId = payload.getString("eventId");
			long updated = payload.getLong("updated");

			try {
				UUID.fromString(eventId);
			} catch (Exception ignored) {
				return;
			}

			if (updated <= 0L) {
				return;
			}

			Cursor current = helper.getReadableDatabase().rawQuery("SELECT 1 FROM friend_entries WHERE session_id=? AND event_id=? AND updated>?", new String[] { sessionId, eventId, String.valueOf(updated) });

			try {
				if (current.moveToFirst()) {
					return;
				}
			} finally {
				current.close();
			}

			ContentValues values = new ContentValues();
			values.put("deleted", 1);
			values.put("updated", updated);

			helper.getWritableDatabase().update("friend_entries", values, "session_id=? AND event_id=? AND local_event_id IS NULL", new String[] { sessionId, eventId });
		} catch (Exception ignored) {
		}
	}

	/**
	 * Writes to a sibling ".tmp" file and renames it over the target. If the first rename fails,
	 * the target is deleted and the rename retried. On any failure the temp file is removed and
	 * IllegalStateException is thrown. Being synchronized, it does not interleave with
	 * `saveSession` or `findSessionById` on the same instance.
	 */
	public synchronized void saveAutomations() {
		File tmp = new File(((File) this.primary).getParentFile(), ((File) this.primary).getName() + ".tmp");
		try {
			Files.write(tmp.toPath(), AutomationCodec.serializeRecords((ArrayList) this.secondary).getBytes(StandardCharsets.UTF_8));
			if (!tmp.renameTo(((File) this.primary))) {
				Files.deleteIfExists(((File) this.primary).toPath());
				if (!tmp.renameTo(((File) this.primary))) {
					throw new IOException("rename failed");
				}
			}
		} catch (IOException error) {
			tmp.delete();
			throw new IllegalStateException("could not persist NFC automations", error);
		}
	}

	/**
	 * Validates and stores a peer's ENTRY. It returns true only when the event id was not known
	 * before, which `applyRemoteEntryAndAlert` uses to alert once per new entry. A stored copy
	 * with a strictly newer `updated`, or a copy tied to a local event, is left alone. For a known
	 * entry, its stored participant id and label are kept. Any exception returns false.
	 */
	public boolean applyRemoteEntry(String sessionId, JSONObject payload) {
		SQLiteOpenHelper helper = (DatabaseHelper) primary;

		try {
			String eventId = payload.getString("eventId");
			String amount = payload.optString("amount");
			String unit = DatabaseHelper.normalizeUnit(FriendSessionStore.trimOrEmpty(payload.optString("unit")));
			String note = FriendSessionStore.trimOrEmpty(payload.optString("note"));
			long occurred = payload.getLong("occurred");
			// Caps `updated` at now plus 5 minutes (300000 ms). Example: a message stamped 10
			// minutes ahead is stored as now + 5 min, so a peer clock running fast cannot make one
			// version outrank later edits indefinitely.
			long updated = Math.min(payload.getLong("updated"), System.currentTimeMillis() + 300000L);
			boolean knownEntry = false;

			try {
				UUID.fromString(eventId);
			} catch (Exception ignored) {
				return false;
			}

			// Rejects amounts `isValidAmount` refuses, units or notes over 240 characters, a
			// missing or non-positive `occurred`, an `occurred` more than one day (86400000 ms)
			// ahead, and a non-positive `updated`.
			if (!TimeFormat.isValidAmount(amount) || unit.length() > 240 || note.length() > 240 || occurred <= 0L || occurred > System.currentTimeMillis() + 86400000L || updated <= 0L) {
				return false;
			}

			Cursor current = helper.getReadableDatabase().rawQuery("SELECT 1 FROM friend_entries WHERE session_id=? AND event_id=? AND updated>?", new String[] { sessionId, eventId, String.valueOf(updated) });

			try {
				if (current.moveToFirst()) {
					return false;
				}
			} finally {
				current.close();
			}

			SQLiteDatabase database = helper.getWritableDatabase();
			Long localEventId = null;
			String participantId = null;
			String participantLabel = null;
			Cursor existing = database.rawQuery("SELECT local_event_id,participant_id,participant_label FROM friend_entries WHERE session_id=? AND event_id=?", new String[] { sessionId, eventId });

			try {
				if (existing.moveToFirst()) {
					knownEntry = true;
					localEventId = existing.isNull(0) ? null : Long.valueOf(existing.getLong(0));
					participantId = existing.getString(1);
					participantLabel = existing.getString(2);
				}
			} finally {
				existing.close();
			}

			if (localEventId != null) {
				return false;
			}

			ContentValues values = new ContentValues();
			values.put("session_id", sessionId);
			values.put("event_id", eventId);
			values.put("participant_id", participantId == null ? FriendSessionStore.trimOrEmpty(payload.optString("participantId")) : participantId);
			values.put("participant_label", participantLabel == null ? FriendSessionStore.sanitizeLabel(payload.optString("participantLabel"), "Friend") : participantLabel);
			if (localEventId != null) {
				values.put("local_event_id", localEventId);
			} else {
				values.putNull("local_event_id");
			}
			values.put("amount", TimeFormat.normalizeAmount(amount));
			values.put("unit", unit);
			values.put("note", note);
			values.put("occurred", occurred);
			values.put("updated", updated);
			values.put("deleted", 0);
			// Conflict algorithm 5 replaces the existing (session_id, event_id) row and clears any
			// soft delete.
			database.insertWithOnConflict("friend_entries", null, values, 5);

			if (localEventId != null) {
				ContentValues eventValues = new ContentValues();
				eventValues.put("time", occurred);
				eventValues.put("amount", TimeFormat.normalizeAmount(amount));
				eventValues.put("unit", unit);
				eventValues.put("note", note);
				database.update("events", eventValues, "id=?", new String[] { String.valueOf(localEventId) });
			}

			return !knownEntry;
		} catch (Exception ignored) {
			return false;
		}
	}

	/**
	 * Opens its own DatabaseHelper, collects every event timestamp of the item, and sorts them
	 * ascending before analysis; the helper is closed even when the analysis throws.
	 */
	public CycleStatus buildIntervalModel(long itemId) {
		DatabaseHelper helper = new DatabaseHelper((Context) this.primary, 0);
		try {
			ArrayList<Long> values = new ArrayList();
			ArrayList eventCol = helper.eventsFor(itemId);

			Iterator it = eventCol.iterator();

			while (it.hasNext()) {
				EventRecord record = (EventRecord) it.next();

				values.add(record.timestamp);
			}

			Collections.sort(values);
			return IntervalAnalyzer.analyzeIntervals(values);
		} finally {
			helper.close();
		}
	}

	/**
	 * Recomputes padding from the start, end and bottom padding captured in InsetPadding plus the
	 * current insets, so repeated inset passes do not pile padding up. Layout direction 1 is
	 * right-to-left, which swaps the start and end paddings for the left and right sides. Each
	 * padding and margin change is gated by a flag on the sheet behavior. Layout params are set
	 * again only when a margin actually changed. The insets are returned unconsumed.
	 */
	@Override
	public InsetsAnimationState onApplyWindowInsets(View view, InsetsAnimationState initialPadding) {

		SheetConfig config = (SheetConfig) this.primary;

		InsetPadding insetPadding = (InsetPadding) this.secondary;

		int initialPaddingStart = insetPadding.startPadding;
		int initialPaddingEnd = insetPadding.endPadding;
		int initialPaddingBottom = insetPadding.bottomPadding;

		WindowInsetsCompatInfo relativePadding = initialPadding.impl;
		EdgeInsets systemBarsInsets = relativePadding.getInsets(519);
		EdgeInsets imeInsets = relativePadding.getInsets(32);
		BottomSheetBehavior sheet = (BottomSheetBehavior) config.sheet;
		sheet.w = systemBarsInsets.top;
		WeakHashMap viewMap = ai1.a;

		boolean rtl = view.getLayoutDirection() == 1;
		int layoutLeft = view.getPaddingLeft();
		int layotRight = view.getPaddingRight();
		int layoutBottom = view.getPaddingBottom();

		if (sheet.o) {
			sheet.v = initialPadding.getBottomInset();
			layoutBottom = initialPaddingBottom + sheet.v;
		}
		if (sheet.p) {
			layoutLeft = (rtl ? initialPaddingEnd : initialPaddingStart) + systemBarsInsets.left;
		}
		if (sheet.q) {
			layotRight = ((rtl ? initialPaddingStart : initialPaddingEnd) + systemBarsInsets.right);
		}

		ViewGroup.MarginLayoutParams updateMargins = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		boolean changed = false;

		if (sheet.s && updateMargins.leftMargin != systemBarsInsets.left) {
			updateMargins.leftMargin = systemBarsInsets.left;
			changed = true;
		}

		if (sheet.t && updateMargins.rightMargin != systemBarsInsets.right) {
			updateMargins.rightMargin = systemBarsInsets.right;
			changed = true;
		}

		if (sheet.u && updateMargins.topMargin != systemBarsInsets.top) {
			updateMargins.topMargin = systemBarsInsets.top;
			changed = true;
		}

		if (changed) {
			view.setLayoutParams(updateMargins);
		}

		view.setPadding(layoutLeft, view.getPaddingTop(), layotRight, layoutBottom);

		if (config.expandOnInsets) {
			sheet.m = imeInsets.bottom;
		}
		if (sheet.o || config.expandOnInsets) {
			sheet.O();
		}

		return initialPadding;
	}

	/**
	 * Entry and alert are written in one transaction, so an alert row never exists without its
	 * entry. `getWritableDatabase()` hands nested calls the same open database, so their writes
	 * join this transaction. `applyRemoteEntry` swallows its own errors, so the transaction still
	 * commits when it rejects a message.
	 */
	public void applyRemoteEntryAndAlert(String sessionId, JSONObject payload, String messageId) {
		SQLiteDatabase database = ((DatabaseHelper) primary).getWritableDatabase();
		database.beginTransaction();

		try {
			if (applyRemoteEntry(sessionId, payload)) {
				insertAlert(messageId, sessionId, payload.optString("eventId"));
			}
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	/**
	 * CONFLICT_IGNORE (4) means a redelivered message id does not create a second alert; the
	 * declared foreign key points at the (session, event) entry written just before.
	 */
	public void insertAlert(String messageId, String sessionId, String eventId) {
		ContentValues values = new ContentValues();
		values.put("message_id", messageId);
		values.put("session_id", sessionId);
		values.put("event_id", eventId);
		values.put("created", System.currentTimeMillis());
		((DatabaseHelper) primary).getWritableDatabase().insertWithOnConflict("friend_alerts", null, values, 4);
	}

	/**
	 * Linear scan by id; a null id returns null without scanning.
	 */
	public synchronized ActionRequest findSessionById(String id) {
		if (id == null) {
			return null;
		}
		for (ActionRequest session : (ArrayList<ActionRequest>) this.secondary) {
			if (id.equals(session.id)) {
				return session;
			}
		}
		return null;
	}

	/**
	 * Cancels the alarm with an intent built exactly as `scheduleReminder` builds it, clears the
	 * notification, and synchronously removes the cycle and armed keys. The item stays in
	 * `enabled_items`.
	 */
	public void cancelReminder(long itemId) {
		AlarmManager alarms = ((Context) primary).getSystemService(AlarmManager.class);
		if (alarms != null) {
			alarms.cancel(buildReminderIntent("com.fennolin.app.SMART_CHECK", itemId, 0L, 0));
		}

		cancelNotification(itemId);
		((SharedPreferences) this.secondary).edit().remove("last_cycle_" + itemId).remove("armed_" + itemId).commit();
	}

	/**
	 * The id is 700000 plus the low 20 bits of the id's high and low halves XORed together.
	 * Example: item 5 gives 700005. Items whose folded values share those 20 bits share a
	 * notification id.
	 */
	public void cancelNotification(long eventId) {
		int notificationId = 700000 + (int) ((eventId ^ eventId >>> 32) & 0xFFFFF);
		((Context) primary).getSystemService(NotificationManager.class).cancel(notificationId);
	}

	/**
	 * With the global switch off, every enabled item has its reminder cancelled but stays enabled;
	 * otherwise every enabled item is scheduled again.
	 */
	public void rescheduleAll() {
		if (!isGlobalEnabled()) {
			for (Object itemId : getEnabledItems()) {
				cancelReminder((Long) itemId);
			}
			return;
		}

		Iterator enabled = getEnabledItems().iterator();
		while (enabled.hasNext()) {
			long itemId = ((Long) enabled.next()).longValue();

			scheduleReminder(itemId);
		}
	}

	/**
	 * Accepts an action only when the stored cycle is positive and both `cycle` and `state` equal
	 * it. The key is then removed, so the same action cannot be consumed twice. Example: stored 42
	 * and call (42, 42) returns true; repeating the call finds 0, logs STALE_ACTION_REJECTED and
	 * returns false. The result of `commit()` is returned.
	 */
	public synchronized boolean consumeCycle(long id, long cycle, long state) {
		SharedPreferences preferences = (SharedPreferences) this.secondary;
		String key = "last_cycle_" + id;
		boolean canReplaceSession = preferences.getLong(key, 0L) > 0L && preferences.getLong(key, 0L) == cycle && state == cycle;
		if (!canReplaceSession) {
			appendDiagnostic(id, "STALE_ACTION_REJECTED", String.valueOf(cycle));
			return false;
		}

		return preferences.edit().remove(key).commit();
	}

	/**
	 * The peer label is replaced only when the new one is not blank. Any of the five ended
	 * statuses also wipes the secrets and invite link and deletes all queued messages for the
	 * session before the status row is written.
	 */
	public void updateSessionStatus(String sessionId, String status, String rawPeerLabel) {
		SQLiteOpenHelper helper = (DatabaseHelper) primary;
		ContentValues values = new ContentValues();
		values.put("status", status);

		if (!FriendSessionStore.trimOrEmpty(rawPeerLabel).isEmpty()) {
			values.put("peer_label", FriendSessionStore.sanitizeLabel(rawPeerLabel, "Friend"));
		}

		boolean invalidStatus = "DECLINED".equals(status) || "REVOKED".equals(status) || "CANCELED".equals(status) || "EXPIRED".equals(status) || "USED".equals(status);
		if (invalidStatus) {
			values.put("access_token", "");
			values.put("owner_token", "");
			values.put("aes_key", "");
			values.put("invite_url", "");
			values.put("sync_state", "IDLE");
			helper.getWritableDatabase().delete("friend_outbox", "session_id=?", new String[] { sessionId });
		}

		helper.getWritableDatabase().update("friend_sessions", values, "session_id=?", new String[] { sessionId });
	}

	/**
	 * Kind 14 prints the class simple name and the collected "key=value" entries, for example
	 * "Name{a=1, b=2}". Kind 29 prints the two insets as lower and upper bounds.
	 */
	@Override
	public String toString() {
		switch (kind) {
			case 14: {
				StringBuilder sb = new StringBuilder(100);

				sb.append(this.primary.getClass().getSimpleName()).append('{');

				ArrayList<String> elements = (ArrayList) this.secondary;
				int size = elements.size();

				for (int i = 0; i < size; ++i) {
					sb.append(elements.get(i));

					if (i < size - 1) {
						sb.append(", ");
					}
				}
				sb.append('}');

				return sb.toString();
			}
			case 29: {
				return "Bounds{lower=" + ((EdgeInsets) this.primary) + " upper=" + ((EdgeInsets) this.secondary) + "}";
			}
			default:
				return super.toString();
		}
	}

	/**
	 * The delay doubles per attempt from 4 s and is capped at 5 minutes: min(300000, 2000 *
	 * 2^min(10, attempts+1)). A random jitter of up to half the delay is added. Example: attempts
	 * 0 gives 4000 ms + 0 to 2000 ms; attempts 7 would give 512000 ms, capped to 300000 plus up to
	 * 150000. The string argument is the outbox row id.
	 */
	public void scheduleRetry(int attempts, String itemId) {
		ContentValues values = new ContentValues();
		long currentAttempts = Math.min(300000L, 2000L * (1L << Math.min(10, attempts + 1)));
		long jitter = (long) (Math.random() * (currentAttempts / 2L));
		values.put("attempts", attempts + 1);
		values.put("next_attempt", System.currentTimeMillis() + currentAttempts + jitter);
		((DatabaseHelper) primary).getWritableDatabase().update("friend_outbox", values, "id=?", new String[] { itemId });
	}

	/**
	 * Returns 0 for an unknown item; the helper is opened for this call only and closed in
	 * `finally`.
	 */
	public long latestItemTime(long itemId) {
		DatabaseHelper helper = new DatabaseHelper((Context) this.primary, 0);
		try {
			ItemRecord item = helper.findItem(itemId);

			if (item == null) {
				return 0L;
			} else {
				return item.latestTime;
			}
		} finally {
			helper.close();
		}
	}

	/**
	 * Kind 11 and the default kind throw IllegalStateException wrapping the cause. Kind 16
	 * forwards the failure. Kind 23 only logs, at debug level for a cancellation at stage 2 and as
	 * a warning otherwise. Kind 24 cancels the pending future on request cancellation and
	 * otherwise sets null. Kind 25 requires a request cancellation and reports event code 1 with
	 * the surface.
	 */
	@Override
	public void onFailure(Throwable t2) {
		switch (kind) {
			case 11: {
				throw new IllegalStateException("Future should never fail. Did it get completed by GC?", t2);
			}
			case 16: {
				((FailureCallback) this.primary).onFailure(t2);
				return;
			}
			case 23: {
				Disposable node = (Disposable) this.primary;
				int stage = node.stage;

				if ((stage == 2) && (t2 instanceof CancellationException)) {
					LogUtil.debug("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
				} else {
					LogUtil.warnWithCause("SurfaceProcessorNode", "Downstream node failed to provide Surface. Target: " + StageNames.stageName(stage), t2);
				}
				return;
			}
			case 24: {
				if (t2 instanceof RequestCancelledException) {
					Checks.checkState(null, ((PendingFuture) this.secondary).cancel(false));
				} else {
					Checks.checkState(null, ((FailureCallback) this.primary).set(null));
				}
				return;
			}
			case 25: {
				Checks.checkState("Camera surface session should only fail with request cancellation. Instead failed due to:\n" + t2, t2 instanceof RequestCancelledException);
				final SurfaceConsumer consumer = (SurfaceConsumer) this.primary;
				final Surface surface = (Surface) this.secondary;
				consumer.accept(new SurfaceEvent(1, surface));
				return;
			}
			default:
				throw new IllegalStateException("SurfaceReleaseFuture did not complete nicely.", t2);
		}
	}

	/**
	 * First drops every record the SessionPredicate matches, then replaces a record with the same
	 * id in place or appends the new one. The file is rewritten in both cases.
	 */
	public synchronized void saveSession(ActionRequest request) {
		ArrayList requests = (ArrayList) this.secondary;
		requests.removeIf(new SessionPredicate(request, (byte) 2));

		for (int i = 0; i < requests.size(); i++) {
			if (((ActionRequest) requests.get(i)).id.equals(request.id)) {
				requests.set(i, request);
				this.saveAutomations();
				return;
			}
		}

		requests.add(request);
		this.saveAutomations();
	}

	/**
	 * Saves the sync cursor together with the current time as the last sync.
	 */
	public void updateSyncCursor(String sessionId, long cursor) {
		ContentValues values = new ContentValues();
		values.put("last_cursor", cursor);
		values.put("last_sync", System.currentTimeMillis());

		((DatabaseHelper) primary).getWritableDatabase().update("friend_sessions", values, "session_id=?", new String[] { sessionId });
	}

	/**
	 * The old alarm is cancelled and the state reset before any check, so an early return never
	 * leaves a stale alarm armed. The global switch, the per-item switch and the item's existence
	 * are checked in that order. A missing item is disabled, which also cancels its reminder.
	 * Items whose interval model is not ready, or that have no latest time, get a status text and
	 * no alarm.
	 */
	public void scheduleReminder(long localItemId) {
		Context appContext = (Context) primary;
		AlarmManager alarmManager = appContext.getSystemService(AlarmManager.class);
		if (alarmManager != null) {
			alarmManager.cancel(buildReminderIntent("com.fennolin.app.SMART_CHECK", localItemId, 0L, 0));
		}

		saveReminderState(localItemId, 0L, "Not armed");
		if (!isGlobalEnabled()) {
			saveReminderState(localItemId, 0L, "Smart Reminders are off");
			return;
		}

		if (!isEnabledForItem(localItemId)) {
			saveReminderState(localItemId, 0L, "Not enabled for this log");
			return;
		}

		DatabaseHelper helper = new DatabaseHelper(appContext, 0);
		ItemRecord item;
		try {
			item = helper.findItem(localItemId);
		} finally {
			helper.close();
		}
		if (item == null) {
			setItemEnabled(localItemId, false);
			return;
		}

		CycleStatus cycle = buildIntervalModel(localItemId);
		int state = cycle.state;
		// Maps state 1 to LEARNING, 2 to PATTERN_DETECTED, 3 to ADAPTIVE and 4 to IRREGULAR in the
		// diagnostic text; any other value prints "null".
		appendDiagnostic(localItemId, "MODEL_UPDATED", cycle.usableIntervals + " intervals \u00b7 " + (state != 1 ? state != 2 ? state != 3 ? state != 4 ? "null" : "IRREGULAR" : "ADAPTIVE" : "PATTERN_DETECTED" : "LEARNING"));

		if (!cycle.isReady() || item.latestTime <= 0L) {
			saveReminderState(localItemId, 0L, state == 4 ? "Timing varies too much \u2014 no reminder yet" : "Still learning your pattern");
			return;
		}

		// Example: latest log at 10:00 with a 4 h median gives 14:00; in state 3 with a 6 h spread
		// the midpoint gives 15:00. A due time already past becomes one minute from now.
		long due = item.latestTime + cycle.medianGap;
		if (state == 3) {
			due = item.latestTime + (cycle.medianGap + cycle.spreadGap) / 2L;
		}

		if (due <= System.currentTimeMillis()) {
			due = System.currentTimeMillis() + 60000L;
		}

		AlarmManager alarms = appContext.getSystemService(AlarmManager.class);
		if (alarms == null) {
			saveReminderState(localItemId, 0L, "Scheduling unavailable");
			return;
		}

		// RTC_WAKEUP with `setAndAllowWhileIdle` lets the alarm fire in Doze; the due time is also
		// stored as the armed value.
		alarms.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, due, buildReminderIntent("com.fennolin.app.SMART_CHECK", localItemId, 0L, 0));
		saveReminderState(localItemId, due, "Reminder armed");
		appendDiagnostic(localItemId, "REMINDER_ARMED", String.valueOf(due));
	}

	/**
	 * The status changes only on a GUEST row, while the STATE/DECLINED message is queued for the
	 * given id either way.
	 */
	public void declineSession(final String s) {
		final ContentValues contentValues = new ContentValues();
		contentValues.put("status", "DECLINING");
		contentValues.put("last_error", "");
		final SQLiteOpenHelper helper = (DatabaseHelper) this.primary;
		helper.getWritableDatabase().update("friend_sessions", contentValues, "session_id=? AND role=?", new String[] { s, "GUEST" });
		enqueueOutbox(helper.getWritableDatabase(), s, "STATE", "DECLINED", "{\"state\":\"DECLINED\"}");
	}

	/**
	 * The first argument is the number of hex characters to read from the start of the string. It
	 * must be non-negative, not exceed the string length, and be even. The result has half as many
	 * bytes: 4 characters give 2 bytes. A character mapped to -1 makes the combined value negative
	 * and returns null; after a failed check the method returns null.
	 */
	public byte[] hexToBytes(int fromIndex, String string) {

		if ((fromIndex < 0) || ((string.length() - fromIndex) < 0)) {
			Assertions.fail("invalid offset and/or length specified");
			return null;
		}
		if ((fromIndex & 1) != 0) {
			Logger3.error("a hexadecimal encoding must have an even number of characters");
			return null;
		}

		int pairs = fromIndex >>> 1;
		byte[] out = new byte[pairs];
		byte[] decodingTable = (byte[]) this.secondary;

		for (int k = 0, in = 0; k < pairs; ++k) {
			int c1 = decodingTable[string.charAt(in++)];
			int c2 = decodingTable[string.charAt(in++)];
			int c = (c1 << 4) | c2;
			if (c < 0) {
				Logger3.error("invalid characters encountered in Hex string");
				return null;
			} else {
				out[k] = (byte) c;
			}
		}

		return out;

	}

	/**
	 * Looks up one session by id in any status, after the expiry pass; null when no row matches.
	 */
	public ConnectedSession getSession(String sessionId) {
		expireStaleSessions();
		Cursor cursor = ((DatabaseHelper) primary).getReadableDatabase().rawQuery("SELECT session_id,role,status,mailbox_id,access_token,owner_token,aes_key,local_participant_id,local_label,peer_label,COALESCE(local_item_id,0),item_name,item_unit,invite_url,created,expires,last_cursor,sync_state,last_error,COALESCE(last_sync,0) FROM friend_sessions WHERE session_id=?", new String[] { sessionId });
		try {
			if (!cursor.moveToFirst()) {
				return null;
			}
			return new ConnectedSession(cursor, (TokenVault) this.secondary);
		} finally {
			cursor.close();
		}
	}

	/**
	 * Slot order differs from the other constructors: the first object goes to `secondary`, the
	 * second to `primary`; the boolean is ignored.
	 */
	public FriendSessionStore(byte b, Object o, Object o2, boolean b2) {
		this.kind = b;
		this.secondary = o;
		this.primary = o2;
	}

	/**
	 * Leaves both slots null; only methods that ignore them work on such an instance.
	 */
	public FriendSessionStore(byte b, boolean b2) {
		this.kind = b;
	}

	/**
	 * Fills only `primary`; `getBackendFactory` relies on the null `secondary` to build its map on
	 * first use.
	 */
	public FriendSessionStore(Object o, byte b) {
		this.kind = b;
		this.primary = o;
		this.secondary = null;
	}

	public FriendSessionStore(Object object, Object object2, byte b) {
		this.kind = b;
		this.primary = object;
		this.secondary = object2;
	}

	/**
	 * Kind 14 collects "key=value" strings through `addQueryParam` for `toString`.
	 */
	public FriendSessionStore(final Object primary) {
		this.kind = 14;
		this.primary = primary;
		this.secondary = new ArrayList();
	}

	/**
	 * Both arrays are copied, so later changes by the caller do not reach this instance; unequal
	 * lengths fail the assertion before anything is stored.
	 */
	public FriendSessionStore(final long[] timestamps, final double[] values) {
		this.kind = 18;
		if (timestamps.length != values.length) {
			Assertions.fail("Timestamps and values must have equal length");
			throw null;
		}
		this.primary = Arrays.copyOf(timestamps, timestamps.length);
		this.secondary = Arrays.copyOf(values, values.length);
	}

	/**
	 * Kind 0 loads automation records from "nfc_automations.tsv" inside the given directory. A
	 * file that cannot be read or parsed leaves the list empty instead of failing construction,
	 * and a later save overwrites it.
	 */
	public FriendSessionStore(final File file) {
		this.kind = 0;
		this.secondary = new ArrayList();
		this.primary = new File(file, "nfc_automations.tsv");
		synchronized (this) {
			((ArrayList) this.secondary).clear();
			if (((File) this.primary).exists()) {
				try {
					((ArrayList) this.secondary).addAll(AutomationCodec.parseRecords(new String(Files.readAllBytes(((File) this.primary).toPath()), StandardCharsets.UTF_8)));
				}
				catch (IOException | RuntimeException ex) {
					((ArrayList) this.secondary).clear();
				}
			}
		}
	}

	/**
	 * Kind 22 keeps the Resources and a package name. Any other kind keeps the application
	 * context, which unlike an Activity context is not tied to one screen, plus the private
	 * "smart_reminders" preferences used by the reminder methods.
	 */
	public FriendSessionStore(Context context, byte kind) {
		this.kind = kind;
		switch (kind) {
			case 22: {
				Resources resources = context.getResources();
				this.primary = resources;
				this.secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
				return;
			}
			default: {
				Context applicationContext = context.getApplicationContext();
				this.primary = applicationContext;
				this.secondary = applicationContext.getSharedPreferences("smart_reminders", Context.MODE_PRIVATE);
				return;
			}
		}
	}

	/**
	 * Kind 7 keeps the work database with a set compared by identity, not `equals`.
	 */
	public FriendSessionStore(WorkDatabase_Impl workDatabase_Impl) {
		this.kind = 7;
		this.primary = workDatabase_Impl;
		this.secondary = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
	}

	/**
	 * Kind 27 keeps a camera name and an empty insertion-ordered map of use-case states. Any other
	 * kind looks up the output-size quirk handler and creates a RelayClient for the name.
	 */
	public FriendSessionStore(final String name, byte kind) {
		this.kind = kind;
		switch (kind) {
			case 27:
				this.secondary = new LinkedHashMap();
				this.primary = name;
				return;
			default:
				this.primary = (ExtraSupportedOutputSizeQuirk) AppStartupInitializer.sInstance.findHandlerOfType(ExtraSupportedOutputSizeQuirk.class);
				this.secondary = new RelayClient(name, (byte) 1);
				return;
		}
	}

	/**
	 * Kind 2 is the lifecycle dispatcher; its listener list is copy-on-write, so iterating it
	 * while another thread changes it does not throw.
	 */
	public FriendSessionStore(final FragmentManager secondary) {
		this.kind = 2;
		this.primary = new CopyOnWriteArrayList();
		this.secondary = secondary;
	}

	/**
	 * Kind 3 is the session store. On every construction it re-stores each session's three secret
	 * columns through `TokenVault.encrypt`, skipping rows where all three are blank. It uses the
	 * writable database because it updates rows while reading.
	 */
	public FriendSessionStore(final DatabaseHelper helper) {
		this.kind = 3;
		this.primary = helper;
		this.secondary = new TokenVault((byte) 6);
		final SQLiteDatabase readableDatabase = helper.getWritableDatabase();
		final Cursor query = readableDatabase.rawQuery("SELECT session_id,access_token,owner_token,aes_key FROM friend_sessions", (String[]) null);
		try {
			while (query.moveToNext()) {
				final String string = query.getString(1);
				final String string2 = query.getString(2);
				final String string3 = query.getString(3);
				if (TokenVault.isBlank(string) && TokenVault.isBlank(string2) && TokenVault.isBlank(string3)) {
					continue;
				}
				final ContentValues contentValues = new ContentValues();
				contentValues.put("access_token", TokenVault.encrypt(string));
				contentValues.put("owner_token", TokenVault.encrypt(string2));
				contentValues.put("aes_key", TokenVault.encrypt(string3));
				readableDatabase.update("friend_sessions", contentValues, "session_id=?", new String[] { query.getString(0) });
			}
		}
		finally {
			query.close();
		}
	}

	/**
	 * Kind 1 keeps only the animator; `primary` stays null.
	 */
	public FriendSessionStore(Animator animator) {
		this.kind = 1;
		this.primary = null;
		this.secondary = animator;
	}

	/**
	 * Builds parallel int and float arrays from the two lists by index; the second list must be at
	 * least as long as the first, and its elements must be non-null Floats.
	 */
	public FriendSessionStore(final ArrayList list, final ArrayList list2) {
		this.kind = 4;
		final int size = list.size();
		this.primary = new int[size];
		this.secondary = new float[size];
		for (int i = 0; i < size; ++i) {
			((int[]) this.primary)[i] = (Integer) list.get(i);
			((float[]) this.secondary)[i] = (Float) list2.get(i);
		}
	}

	/**
	 * Two values spread over positions 0 and 1.
	 */
	public FriendSessionStore(final int n, final int n2) {
		this.kind = 4;
		this.primary = new int[] { n, n2 };
		this.secondary = new float[] { 0.0f, 1.0f };
	}

	/**
	 * Three values at positions 0, 0.5 and 1, the middle one centred.
	 */
	public FriendSessionStore(final int n, final int n2, final int n3) {
		this.kind = 4;
		this.primary = new int[] { n, n2, n3 };
		this.secondary = new float[] { 0.0f, 0.5f, 1.0f };
	}
}
