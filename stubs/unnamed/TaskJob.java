// Stand-in for the coroutine runtime: only the members this project calls.
package unnamed;

public interface TaskJob {
}
