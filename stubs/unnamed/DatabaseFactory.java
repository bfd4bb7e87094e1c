// Stand-in for Room's open-helper factory: only the members this project calls.
package unnamed;

public interface DatabaseFactory {
    CloseableResource createDatabaseTask(DatabaseConfig config);
}
