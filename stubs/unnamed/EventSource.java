// Stand-in for the event transport library: only the members this project calls.
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

/** The open helper of the event store's database. */
public abstract class EventSource extends SQLiteOpenHelper {
    public EventSource(Context context, String name, int version) {
        super(context, name, null, version);
    }
}
