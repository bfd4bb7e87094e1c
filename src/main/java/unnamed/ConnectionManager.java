/*
 * Adds no behaviour of its own and only forwards the database helper to FriendSessionStore's
 * constructor.
 */
package unnamed;

/**
 * The trusted-circle session store under the name the screens use for it: FriendSessionStore on the
 * app database.
 */
public final class ConnectionManager extends FriendSessionStore {
    public ConnectionManager(DatabaseHelper helper) {
        super(helper);
    }
}
