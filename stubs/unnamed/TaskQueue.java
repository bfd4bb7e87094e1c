// Stand-in for a serial task queue: only the members this project calls.
package unnamed;

public interface TaskQueue {
}
