/*
 * Reads only column 0 of the row, the id, as a long.
 */
package unnamed;

import android.database.Cursor;

/** One row of rocket_match, read in SessionStore.ROCKET_MATCH_COLS order. */
public final class RocketMatch {
    public final long id;

    public RocketMatch(Cursor c) {
        this.id = c.getLong(0);
    }
}
