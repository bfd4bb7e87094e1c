// Stand-in for the event transport library: only the members this project calls.
package unnamed;

import android.content.Context;

/** The transport's event-store settings: its context, schema version and database name. */
public final class EventTransport {
    public static final int TRANSPORT_ID = 7;

    public final Context context;
    public final Integer version;
    public final String name;

    public EventTransport(Context context, Integer version, String name) {
        this.context = context;
        this.version = version;
        this.name = name;
    }
}
