/*
 * A LifecycleHost that exposes its Lifecycle.
 */
package unnamed;

public interface LifecycleHolder extends LifecycleHost {
    Lifecycle getLifecycle();
}
