/*
 * Builds a read-only view of one session row from a cursor that is already positioned on it.
 * Columns are read by fixed index, and the two encrypted columns go through the vault on the way
 * in. The three predicates classify the stored state string: isTerminal builds on isClosed, and
 * isActive is a separate check for ACCEPTED.
 */
package unnamed;

import android.database.Cursor;

/**
 * One friend_sessions row, read in the column order FriendSessionStore selects; the access token is
 * decrypted through the vault.
 */
public final class ConnectedSession {
    public final String sessionId;
    public final String role;
    public final String state;
    public final String mailboxId;
    public final String accessToken;
    public final String aesKey;
    public final String ownerId;
    public final String ownerName;
    public final String displayName;
    public final long itemId;
    public final String itemName;
    public final String itemUnit;
    public final String inviteUrl;
    public final long lastCursor;

    /**
     * The cursor must already sit on a row. Indexes 5, 14 and 15 are skipped, so the select must
     * keep every column read here at exactly these positions.
     */
    public ConnectedSession(Cursor c, TokenVault vault) {
        this.sessionId = c.getString(0);
        this.role = c.getString(1);
        this.state = c.getString(2);
        this.mailboxId = c.getString(3);
        this.accessToken = vault.decrypt(c.getString(4));
        this.aesKey = vault.decrypt(c.getString(6));
        this.ownerId = c.getString(7);
        this.ownerName = c.getString(8);
        this.displayName = c.getString(9);
        this.itemId = c.getLong(10);
        this.itemName = c.getString(11);
        this.itemUnit = c.getString(12);
        this.inviteUrl = c.getString(13);
        this.lastCursor = c.getLong(16);
    }

    public boolean isActive() {
        // Comparing from the literal side means a null state gives false instead of throwing; the
        // same holds in the other two predicates.
        return "ACCEPTED".equals(state);
    }

    /** Declined, revoked, canceled or expired. */
    public boolean isClosed() {
        return "DECLINED".equals(state) || "REVOKED".equals(state) || "CANCELED".equals(state) || "EXPIRED".equals(state);
    }

    /** Closed, or an invite already used. */
    public boolean isTerminal() {
        return isClosed() || "USED".equals(state);
    }
}
