// Stand-in for the system properties reader: only the members this project calls.
package unnamed;

public final class SystemProperties {
}
