// Stand-in for an activity-result payload handed back to MainActivity: only the members this project calls.
package unnamed;

public final class NavigationResult {
}
