// Stand-in for LifecycleEventListener: only the members this project calls.
package unnamed;

public interface LifecycleEventListener {
}
