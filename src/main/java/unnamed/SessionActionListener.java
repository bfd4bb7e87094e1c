/*
 * Dialog button handler that applies one action to a connected friend session, chosen by the
 * action byte: decline, accept, revoke, or reopen the safety-session dialog. The first three work
 * through the activity's FriendSessionStore accessor and then call requestRefresh so the screen
 * reloads. The default case only opens another dialog and does not refresh. The clicked button
 * index is not read.
 */
package unnamed;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.net.Uri;

import com.fennolin.app.MainActivity;

public final class SessionActionListener implements DialogInterface.OnClickListener {
    public final byte action;
    public final MainActivity activity;
    public final ConnectedSession entry;

    public SessionActionListener(MainActivity mainActivity, ConnectedSession connectedSession, byte action) {
        this.action = action;
        this.activity = mainActivity;
        this.entry = connectedSession;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        byte b = this.action;
        ConnectedSession connectedSession = this.entry;
        MainActivity mainActivity = this.activity;
        switch (b) {
            case 0: {
                Uri uri = MainActivity.CONTROLLER_URI;
                mainActivity.accessor.declineSession(connectedSession.sessionId);
                mainActivity.requestRefresh();
                return;
            }
            case 1: {
                Uri uri = MainActivity.CONTROLLER_URI;
                mainActivity.accessor.acceptSession(connectedSession.sessionId);
                mainActivity.requestRefresh();
                return;
            }
            case 2: {
                Uri uri = MainActivity.CONTROLLER_URI;
                // Revoking first cancels the session through friendSync, then updates the local
                // row directly through the store's DatabaseHelper.
                mainActivity.friendSync.cancelSession(connectedSession.sessionId);
                FriendSessionStore store = mainActivity.accessor;
                String sessionId = connectedSession.sessionId;
                DatabaseHelper databaseHelper = (DatabaseHelper) store.primary;
                // Mark the session as revoking and queue the revocation for sync.
                if (store.getSession(sessionId) != null) {
                    // Runs only when getSession finds the id. Otherwise nothing is written or
                    // queued, yet requestRefresh below still runs.
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("status", "REVOKING");
                    contentValues.put("sync_state", "IDLE");
                    databaseHelper.getWritableDatabase().update("friend_sessions", contentValues, "session_id=?", new String[]{sessionId});
                    // Queued after the row update, with kind STATE, value REVOKED and a JSON body
                    // carrying the same state.
                    FriendSessionStore.enqueueOutbox(databaseHelper.getWritableDatabase(), sessionId, "STATE", "REVOKED", "{\"state\":\"REVOKED\"}");
                }
                mainActivity.requestRefresh();
                return;
            }
            default: {
                Uri uri = MainActivity.CONTROLLER_URI;
                mainActivity.showSafetySessionDialog(connectedSession);
                return;
            }
        }
    }
}
