// Stand-in for LifecycleProvider: only the members this project calls.
package unnamed;

public interface LifecycleProvider {
}
