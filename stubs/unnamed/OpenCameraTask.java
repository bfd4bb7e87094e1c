// Stand-in for the lifecycle dispatch runnable that also serves CameraX's open-camera retry: only the members this project calls.
package unnamed;

/**
 * Delivers its lifecycle event once. K marks it as run; M holds the camera it retries for.
 */
public final class OpenCameraTask implements Runnable {
    public final androidx.lifecycle.a registry;
    public final LifecycleEvent event;
    public boolean K;
    public Object M;

    public OpenCameraTask(androidx.lifecycle.a registry, LifecycleEvent event) {
        this.registry = registry;
        this.event = event;
    }

    @Override
    public void run() {
        if (!this.K) {
            this.registry.e(this.event);
            this.K = true;
        }
    }
}
