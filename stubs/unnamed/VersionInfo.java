// Stand-in for a version info: only the members this project calls.
package unnamed;

public final class VersionInfo {
}
