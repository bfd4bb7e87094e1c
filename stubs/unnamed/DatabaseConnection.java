// Stand-in for Room's SupportSQLiteDatabase wrapper: only the members this project calls.
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class DatabaseConnection {
    public final SQLiteDatabase database;
    public final List<Pair<String, String>> attached;

    public DatabaseConnection(SQLiteDatabase database) {
        this.database = database;
        this.attached = database.getAttachedDbs();
    }

    public void close() {
        database.close();
    }
}
