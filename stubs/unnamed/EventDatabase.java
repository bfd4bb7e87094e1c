// Stand-in for the event transport library: only the members this project calls.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;

/** The event store as the uploader sees it. */
public abstract class EventDatabase {
    public StoreLimits config;

    public abstract SQLiteDatabase database();

    public abstract ArrayList loadEvents(SQLiteDatabase db, EventContext context, int limit);

    /** Adds count to the drops of this log source for this reason. */
    public abstract void recordDroppedEvents(int count, DropReason reason, String logSource);

    /** The ids as an SQL list, e.g. (1, 2, 3). */
    public static String toIdList(Iterable ids) {
        StringBuilder sb = new StringBuilder("(");
        Iterator it = ids.iterator();
        while (it.hasNext()) {
            sb.append(((StoredEvent) it.next()).id);
            if (it.hasNext()) {
                sb.append(',');
            }
        }
        return sb.append(')').toString();
    }
}
