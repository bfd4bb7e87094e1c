// Stand-in for the event transport library: only the members this project calls.
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import java.util.ArrayList;

/** The local SQLite store of events waiting for upload. */
public final class EventStore {
    public final TypedHolder clock;
    public final SetBinding monotonicClock;
    public final EventStoreConfig retentionPolicy;
    public final EventSource schema;
    public final Provider packageName;

    public EventStore(TypedHolder clock, SetBinding monotonicClock, EventStoreConfig config, EventSource schema, Provider packageName) {
        this.clock = clock;
        this.monotonicClock = monotonicClock;
        this.retentionPolicy = config;
        this.schema = schema;
        this.packageName = packageName;
    }

    public final SQLiteDatabase getDatabase() {
        // Opens the database once with no retry, whereas SQLiteEventStore retries while the
        // database is locked, up to a timeout.
        return this.schema.getWritableDatabase();
    }

    /** Runs work on the database in one transaction, committed when it returns. */
    public final Object inTransaction(TaskDispatcher work) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = work.transform(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** The contexts that have stored events. */
    public final Object query(Logger4 unused) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            ArrayList contexts = new ArrayList();
            Cursor cursor = db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
            try {
                while (cursor.moveToNext()) {
                    String extras = cursor.getString(3);
                    contexts.add(new EventContext(cursor.getString(1), extras == null ? null : Base64.decode(extras, Base64.DEFAULT), EventPriority.values()[cursor.getInt(2)]));
                }
            } finally {
                cursor.close();
            }
            db.setTransactionSuccessful();
            return contexts;
        } finally {
            db.endTransaction();
        }
    }

    /** The row id of the context, or null when it has none. */
    public static Long findContextId(SQLiteDatabase db, EventContext context) {
        ArrayList args = new ArrayList();
        args.add(context.backendName);
        args.add(String.valueOf(context.priority.ordinal()));
        StringBuilder selection = new StringBuilder("backend_name = ? and priority = ?");
        if (context.extras != null) {
            selection.append(" and extras = ?");
            args.add(Base64.encodeToString(context.extras, Base64.DEFAULT));
        } else {
            selection.append(" and extras is null");
        }
        Cursor cursor = db.query("transport_contexts", new String[] {"_id"}, selection.toString(), (String[]) args.toArray(new String[0]), null, null, null);
        try {
            if (!cursor.moveToNext()) {
                return null;
            }
            return Long.valueOf(cursor.getLong(0));
        } finally {
            cursor.close();
        }
    }

    /** Adds count to the drops of this log source for this reason. */
    public final void recordDrops(int count, DropReason reason, String logSource) {
        // Runs the check and the write outside a transaction, unlike SQLiteEventStore, which wraps
        // both in one.
        SQLiteDatabase db = getDatabase();
        String[] args = new String[] {logSource, Integer.toString(reason.ordinal())};
        Cursor cursor = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args);
        boolean present;
        try {
            present = cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
        if (present) {
            db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?", new Object[] {Integer.valueOf(count), logSource, Integer.toString(reason.ordinal())});
        } else {
            db.execSQL("INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)", new Object[] {logSource, Integer.toString(reason.ordinal()), Integer.valueOf(count)});
        }
    }

    /** Runs the callback on the cursor and closes it. */
    public static Object queryOne(Cursor cursor, CursorCallback callback) {
        try {
            return callback.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
