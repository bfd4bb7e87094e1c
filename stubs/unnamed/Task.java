// Stand-in for the coroutine-style task runner: only the members this project calls.
package unnamed;

public interface Task {
    Object run(FailureCallback context) throws Exception;
}
