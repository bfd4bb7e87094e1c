// Stand-in for the CameraX camera core: only the members this project calls.
package unnamed;

public interface TaskExecutor {
    void execute(Runnable task);
}
