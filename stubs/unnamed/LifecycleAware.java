// Stand-in for LifecycleAware: only the members this project calls.
package unnamed;

public interface LifecycleAware {
}
