// Stand-in for Room's open-helper configuration: only the members this project calls.
package unnamed;

public final class DatabaseConfig {
}
