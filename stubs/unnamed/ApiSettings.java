// Stand-in for the Play services client library: only the members this project calls.
package unnamed;

public final class ApiSettings {
}
