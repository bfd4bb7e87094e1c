// Stand-in for the coroutine runtime's exception handler: only the members this project calls.
package unnamed;

public interface ExceptionHandler {
    void handleException(Throwable exception);
}
