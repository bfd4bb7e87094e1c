/*
 * Responds to SQLite corruption reports by closing the reported database and passing its file
 * paths to DatabaseFiles.delete. One DatabaseConnection wrapper is kept on the shared ViewDelegate
 * and reused while it still wraps the same database object.
 */
package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import java.util.List;

public final class CorruptionHandler implements DatabaseErrorHandler {
    public final DatabaseFiles helper;
    public final ViewDelegate connectionHolder;

    public CorruptionHandler(DatabaseFiles helper, ViewDelegate connectionHolder) {
        this.helper = helper;
        this.connectionHolder = connectionHolder;
    }

    @Override
    public final void onCorruption(SQLiteDatabase dbObj) {
        // These getClass calls throw NullPointerException when helper or dbObj is null.
        helper.getClass();
        int code = Limits.QUERY_LIMIT;
        dbObj.getClass();
        ViewDelegate delegate = this.connectionHolder;
        DatabaseConnection connection = (DatabaseConnection) delegate.connection;
        // The cached wrapper is replaced when none exists or it wraps a different database, so
        // later reports reuse this one.
        if (connection == null || !connection.database.equals(dbObj)) {
            connection = new DatabaseConnection(dbObj);
            delegate.connection = connection;
        }
        SQLiteDatabase database = connection.database;
        Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + connection + ".path");
        // A database that is already closed only has its own path handed over.
        if (!database.isOpen()) {
            String path = database.getPath();
            if (path != null) {
                DatabaseFiles.delete(path);
                return;
            }
            return;
        }
        List<Pair<String, String>> attachedDbs = null;
        try {
            try {
                attachedDbs = connection.attached;
            } catch (SQLiteException sQLiteException) { }
            connection.close();
        } finally {
            // Runs even if closing throws; when the attachment list was read, each entry's second
            // value is deleted instead of the main path.
            if (attachedDbs != null) {
                for (Pair<String, String> pair : attachedDbs) {
                    DatabaseFiles.delete(pair.second);
                }
            } else {
                String path = database.getPath();
                if (path != null) {
                    DatabaseFiles.delete(path);
                }
            }
        }
    }
}
