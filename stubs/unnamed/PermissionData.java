// Stand-in for a Health Connect permission descriptor: only the members this project calls.
package unnamed;

public final class PermissionData {
}
