// Stand-in for androidx.lifecycle.LifecycleEventObserver: only the members this project calls.
package unnamed;

public interface LifecycleEventListener extends LifecycleAware {
    void onStateChanged(LifecycleHolder holder, LifecycleEvent event);
}
