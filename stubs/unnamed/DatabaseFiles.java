// Stand-in for Room's database file helper: only the members this project calls.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public final class DatabaseFiles {
    /** Deletes the database at path with its journal files; ":memory:" and blank paths are left. */
    public static void delete(String path) {
        if (path == null || path.trim().isEmpty() || path.equalsIgnoreCase(":memory:")) return;
        // Errors propagate; Room's helper catches and logs them.
        SQLiteDatabase.deleteDatabase(new File(path));
    }
}
