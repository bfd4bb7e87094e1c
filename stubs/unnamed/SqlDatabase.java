// Stand-in for SqlDatabase: only the members this project calls.
package unnamed;

public class SqlDatabase {
}
