// Stand-in for the AndroidX loader library: only the members this project calls.
package unnamed;

public interface TaskLoader {
    void executePendingTask();
}
