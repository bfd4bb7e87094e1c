// Stand-in for androidx.lifecycle.LifecycleObserver: only the members this project calls.
package unnamed;

public interface LifecycleAware {
}
