// Stand-in for a dependency of a dependency holder: only the members this project calls.
package unnamed;

public final class ThirdDependency {
}
