// Stand-in for a CameraX in-flight task counter: only the members this project calls.
package unnamed;

public final class TaskTracker {
    public int running;

    public final synchronized void finish() {
        this.running--;
    }
}
