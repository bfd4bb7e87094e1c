// Stand-in for Room's SupportSQLiteDatabase: only the members this project calls.
package unnamed;

public interface SqlDatabase {
}
