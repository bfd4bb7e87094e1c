// Stand-in for DatabaseConnection: only the members this project calls.
package unnamed;

public class DatabaseConnection {
}
