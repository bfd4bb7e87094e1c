// Stand-in for Play services' connection result: only the members this project calls.
package unnamed;

import android.app.PendingIntent;

public final class Event {
    public static final Event SUCCESS = new Event(0, null, null);
    public final int statusCode;

    /**
     * Drops resolution and message, which ConnectionResult keeps.
     */
    public Event(int statusCode, PendingIntent resolution, String message) {
        this.statusCode = statusCode;
    }
}
