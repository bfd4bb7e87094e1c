/*
 * Runs relay syncs for connected sessions, either as a full pass through start or run, or for one
 * session through lookup; both take the lock on FriendSync.class and open their own
 * DatabaseHelper, closed when done. syncSession does one session's work in two phases: it drains
 * the due outbox, updating the status after each sent kind, then reads new mailbox messages, skips
 * ids already processed, opens them and dispatches allowed types through apply. seal and open are
 * the matching AES-GCM pair. The static canceled set, shared by all instances, lets cancelSession
 * stop a session between messages.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import com.fennolin.app.MainActivity;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * The sync of connected logs and the trusted circle with the relay. A pass sends each session's due
 * outbox, fetches the messages after its cursor, applies those the roles allow with the stores'
 * handlers, moves the cursor and then posts the shared-log alerts. Message bodies are sealed with
 * the session's key, which only the invite link carries, so the relay never reads them.
 */
public final class FriendSync {
    public final Context context;
    /** The screen that started the sync, redrawn when a session it shows changed; null from the alarm. */
    public final MainActivity activity;
    /** Sessions whose sync stops for the rest of the running pass, whoever started it. */
    static final Set<String> canceled = ConcurrentHashMap.newKeySet();

    public FriendSync(Context context) {
        // Always the application context, so the database helpers are built from it whoever
        // started the sync.
        this.context = context.getApplicationContext();
        this.activity = context instanceof MainActivity ? (MainActivity) context : null;
    }

    /**
     * Takes effect only within a running pass: run clears the set when it starts, while lookup
     * never clears it.
     */
    public void cancelSession(String sessionId) {
        canceled.add(sessionId);
    }

    /** Runs a pass on its own thread. */
    public void start() {
        new Thread(this::run, "friend-sync").start();
    }

    /** One pass over every session that is still open; one pass runs at a time. */
    public void run() {
        // run and lookup share this class-wide lock, so two syncs in this process never work on
        // the database at once.
        synchronized (FriendSync.class) {
            // Cancellations made before this pass do not carry over into it.
            canceled.clear();
            // A fresh helper per pass, closed in finally even if something outside the per-session
            // try throws.
            DatabaseHelper database = new DatabaseHelper(context, 0);
            try {
                FriendSessionStore store = new FriendSessionStore(database);
                RelayClient relay = new RelayClient(RelayClient.configuredBaseUrl(context), (byte) 1);
                for (Object value : store.getAllSessions()) {
                    ConnectedSession session = (ConnectedSession) value;
                    if (session.isTerminal()) {
                        continue;
                    }
                    try {
                        // Redraws only when the session changed, screenState is 10 and the screen
                        // shows this very session.
                        if (syncSession(store, new SessionStore(database), relay, session) && activity != null && activity.screenState == 10 && session.sessionId.equals(activity.shownSessionId)) {
                            new TaskDispatcher(activity, session.sessionId, (byte) 4).invoke();
                        }
                    } catch (Exception e) {
                        // An error in one session is recorded on it as text, "null" when there is
                        // no message, and the loop moves on.
                        store.updateSessionSyncState(session.sessionId, "ERROR", String.valueOf(e.getMessage()));
                    }
                }
                // Alerts are posted once every session is synced, still under the lock.
                FriendAlertNotifier.notifyUnnotifiedAlerts(context, store);
            } finally {
                database.close();
            }
        }
    }

    /** Syncs one session on its own thread, then runs done (the shared timeline's Sync now redraws it). */
    public void lookup(String sessionId, Action done) {
        // Unlike run, this path never clears canceled.
        new Thread(() -> {
            synchronized (FriendSync.class) {
                DatabaseHelper database = new DatabaseHelper(context, 0);
                FriendSessionStore store = new FriendSessionStore(database);
                try {
                    ConnectedSession session = store.getSession(sessionId);
                    if (session != null && !session.isTerminal()) {
                        syncSession(store, new SessionStore(database), new RelayClient(RelayClient.configuredBaseUrl(context), (byte) 1), session);
                    }
                } catch (Exception e) {
                    store.updateSessionSyncState(sessionId, "ERROR", String.valueOf(e.getMessage()));
                } finally {
                    database.close();
                }
            }
            // done runs after the lock is released, on this worker thread, whether the sync
            // worked, failed, or the session was missing or ended.
            done.invoke();
        }, "friend-sync").start();
    }

    /** Sends the session's outbox, then reads its mailbox; true when anything changed. */
    boolean syncSession(FriendSessionStore store, SessionStore trusted, RelayClient relay, ConnectedSession session) throws Exception {
        String sessionId = session.sessionId;
        String mailbox = "/v1/mailboxes/" + session.mailboxId;
        String state = session.state;
        boolean changed = false;
        store.updateSessionSyncState(sessionId, "SYNCING", "");
        // Only items due by now are fetched, and they are sent in the order returned.
        for (Object value : store.getPendingOutbox(sessionId, System.currentTimeMillis())) {
            OutboxItem item = (OutboxItem) value;
            if (canceled.contains(sessionId)) {
                return changed;
            }
            // The relay reads the invitation (CREATE) and a session's end (STATE); every other message is sealed.
            RelayResponse response = "CREATE".equals(item.kind) ? relay.sendRequest("POST", mailbox, session.accessToken, item.payload)
                    : "STATE".equals(item.kind) ? relay.sendRequest("POST", mailbox + "/state", session.accessToken, item.payload)
                    : relay.sendRequest("POST", mailbox + ("CONTROL".equals(item.kind) ? "/accept" : "/messages"), session.accessToken,
                    new JSONObject().put("id", item.id).put("body", seal(session.aesKey, item.payload)).toString());
            // A 409 Conflict on the accept marks the invitation used and ends this session's sync
            // as changed.
            if ("CONTROL".equals(item.kind) && response.statusCode == 409) {
                store.markInvitationUsed(sessionId);
                return true;
            }
            // Any non-2xx status, e.g. 503 / 100 = 5, schedules a retry from the item's attempt
            // count and stops, leaving later items for the next pass.
            if (response.statusCode / 100 != 2) {
                store.scheduleRetry(item.attempts, item.id);
                store.updateSessionSyncState(sessionId, "ERROR", "The relay answered " + response.statusCode);
                return changed;
            }
            ((DatabaseHelper) store.primary).getWritableDatabase().delete("friend_outbox", "id=?", new String[]{item.id});
            // CREATE leads to PENDING, CONTROL to ACCEPTED, STATE to the payload's state field,
            // and other kinds keep the current state.
            state = "CREATE".equals(item.kind) ? "PENDING" : "CONTROL".equals(item.kind) ? "ACCEPTED" : "STATE".equals(item.kind) ? new JSONObject(item.payload).optString("state") : state;
            // Compared with the state read at the start, so once it differs, each later item
            // writes the status again.
            if (!state.equals(session.state)) {
                // The state message ends the session here too, which drops the rest of its outbox.
                store.updateSessionStatus(sessionId, state, "");
                changed = true;
            }
            if ("REVOKED".equals(state) || "DECLINED".equals(state)) {
                return true;
            }
        }
        // An invitation not yet answered, or one still being created, has no messages to read.
        if (!"PENDING".equals(state) && !"ACCEPTED".equals(state) || canceled.contains(sessionId)) {
            store.updateSessionSyncState(sessionId, "IDLE", "");
            return changed;
        }
        // Only messages after lastCursor are asked for.
        MailboxFetchResult result = relay.fetchMessages(session.lastCursor, session.mailboxId, session.accessToken);
        if (result.statusCode / 100 != 2) {
            store.updateSessionSyncState(sessionId, "ERROR", "The relay answered " + result.statusCode);
            return changed;
        }
        long cursor = session.lastCursor;
        for (Object value : result.messages) {
            JSONObject message = ((MailboxMessage) value).json;
            if (canceled.contains(sessionId)) {
                // On cancel the cursor keeps what was reached so far and is still saved below.
                break;
            }
            // The cursor advances past every message seen, even skipped or disallowed ones, so
            // they are not fetched again; a missing seq reads 0 and can't move it back.
            cursor = Math.max(cursor, message.optLong("seq"));
            String messageId = message.optString("id");
            // Duplicates by id are skipped, so a redelivered message applies once.
            if (isProcessed(store, messageId)) {
                continue;
            }
            // A body that won't open gives a null payload and null type; whether it applies or
            // not, it is marked processed below and never tried again.
            JSONObject payload = open(session.aesKey, message.optString("body"));
            String type = payload == null ? null : payload.optString("type", null);
            if (FriendSessionStore.isAllowedMessage(session.role, message.optString("sender"), type)) {
                apply(store, trusted, sessionId, messageId, type, payload);
                changed = true;
            }
            store.markMessageProcessed(messageId, sessionId);
        }
        store.updateSyncCursor(sessionId, cursor);
        // The other side ended the session, or the invitation ran out.
        if ("REVOKED".equals(result.state) || "DECLINED".equals(result.state) || "EXPIRED".equals(result.state)) {
            store.updateSessionStatus(sessionId, result.state, "");
            changed = true;
        } else {
            store.updateSessionSyncState(sessionId, "IDLE", "");
        }
        return changed;
    }

    static boolean isProcessed(FriendSessionStore store, String messageId) {
        // Any row for the id means processed; try-with-resources closes the cursor.
        try (android.database.Cursor cursor = ((DatabaseHelper) store.primary).getReadableDatabase().rawQuery("SELECT 1 FROM friend_processed WHERE message_id=?", new String[]{messageId})) {
            return cursor.moveToFirst();
        }
    }

    /**
     * Types other than the six named, a null type included, go to handleSafetyMessage.
     */
    static void apply(FriendSessionStore store, SessionStore trusted, String sessionId, String messageId, String type, JSONObject payload) {
        if ("ENTRY".equals(type)) {
            store.applyRemoteEntryAndAlert(sessionId, payload, messageId);
        } else if ("DELETE".equals(type)) {
            store.applyDeletion(sessionId, payload);
        } else if ("ACCEPT".equals(type)) {
            store.updateSessionStatus(sessionId, "ACCEPTED", "");
        } else if ("PING".equals(type)) {
            trusted.handleIncomingPing(sessionId, payload);
        } else if ("PING_RECEIPT".equals(type)) {
            trusted.handlePingReceipt(sessionId, payload);
        } else if ("PING_RESPONSE".equals(type)) {
            trusted.handlePingResponse(sessionId, payload);
        } else {
            trusted.handleSafetyMessage(sessionId, payload);
        }
    }

    /** AES-GCM under the session key: the 12-byte nonce, then the sealed text, in Base64. */
    public static String seal(String key, String plain) throws Exception {
        // A new random 12-byte nonce for every message, since GCM must never reuse a nonce under
        // the same key.
        byte[] nonce = new byte[12];
        new SecureRandom().nextBytes(nonce);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The key is URL-safe Base64 while the output is standard Base64 without line breaks; 128
        // is the tag length in bits.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.decode(key, Base64.URL_SAFE), "AES"), new GCMParameterSpec(128, nonce));
        byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        // copyOf keeps the nonce in the first 12 bytes and makes room for the ciphertext, which
        // ends with the 16-byte tag.
        byte[] out = Arrays.copyOf(nonce, 12 + body.length);
        System.arraycopy(body, 0, out, 12, body.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    /** The message a sealed body holds, or null when it was not sealed with this key. */
    static JSONObject open(String key, String sealed) {
        try {
            byte[] all = Base64.decode(sealed, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The first 12 bytes are read back as the nonce.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.decode(key, Base64.URL_SAFE), "AES"), new GCMParameterSpec(128, all, 0, 12));
            return new JSONObject(new String(cipher.doFinal(all, 12, all.length - 12), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }
}
