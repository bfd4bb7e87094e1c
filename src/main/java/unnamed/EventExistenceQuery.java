/*
 * Guarded unit of work that asks the EventStore held by its owner a question about one
 * EventContext, with kind choosing the question. Kind 0 reports whether any event row references
 * the context, inside a transaction on the store's database. Any other kind passes the same
 * context to a TaskDispatcher of kind 8 and returns whatever the store's inTransaction yields.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class EventExistenceQuery
        implements GuardedWork
{
    public final byte kind;
    public final EventContext context;
    public final EventStoreHolder owner;

    public EventExistenceQuery(EventStoreHolder owner, EventContext context, byte type)
    {
        kind = type;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final Object execute()
    {
        byte kind = this.kind;
        EventContext context = this.context;
        EventStoreHolder service = this.owner;
        switch (kind) {
            case 0:
            {
                EventStore store = service.store;
                SQLiteDatabase database = store.getDatabase();
                // The transaction spans both the id lookup and the row probe.
                // setTransactionSuccessful is reached only when neither step throws; otherwise
                // endTransaction rolls the transaction back.
                database.beginTransaction();
                Boolean exists;
                try
                {
                    Long id = EventStore.findContextId(database, context);
                    // A context with no stored id cannot have events, so the probe is skipped and
                    // the answer is false.
                    if (id == null)
                        exists = Boolean.FALSE;
                    else
                    {
                        SQLiteDatabase db = store.getDatabase();
                        // LIMIT 1 stops at the first match. The id is bound as text, so id 42
                        // becomes the argument "42".
                        String statement = "SELECT 1 FROM events WHERE context_id = ? LIMIT 1";
                        String[] arguments = new String[] {id.toString()};
                        Cursor cursor = db.rawQuery(statement, arguments);
                        try
                        {
                            // moveToNext is true exactly when the query returned a row, and that
                            // is the existence answer.
                            exists = cursor.moveToNext();
                        }
                        finally
                        {
                            // Closing in finally releases the cursor even if reading it throws.
                            cursor.close();
                        }
                    }
                    database.setTransactionSuccessful();
                }
                finally
                {
                    database.endTransaction();
                }
                return exists;
            }
            default:
            {
                EventStore eventStore = service.store;
                return eventStore.inTransaction(new TaskDispatcher(eventStore, context, (byte) 8));
            }
        }
    }
}
