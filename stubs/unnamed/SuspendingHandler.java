// Stand-in for the suspending function that a resumed continuation re-enters: only the members this project calls.
package unnamed;

public interface SuspendingHandler {
    Object handle(Object argument, Continuation2 continuation) throws Exception;
}
