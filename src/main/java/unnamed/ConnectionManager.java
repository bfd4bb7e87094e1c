package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * The trusted-circle session store under the name the screens use for it: FriendSessionStore on the
 * app database, with the names those screens call.
 */
public final class ConnectionManager extends FriendSessionStore {
    public ConnectionManager(DatabaseHelper helper) {
        super(helper);
    }

    public static void enqueueOperation(SQLiteDatabase database, String sessionId, String kind, String entityId, String payload) {
        FriendSessionStore.enqueueOutbox(database, sessionId, kind, entityId, payload);
    }

    public static String newToken() {
        return FriendSessionStore.generateToken();
    }

    public static String valueOrDefault(String value, String fallback) {
        return FriendSessionStore.sanitizeLabel(value, fallback);
    }

    public ConnectedSession findSession(String sessionId) {
        return getSession(sessionId);
    }

    public ConnectedSession findForItem(long itemId) {
        return getActiveSessionForItem(itemId);
    }
}
