// Stand-in for the ML Kit task runner: only the members this project calls.
package unnamed;

/** Receives a task's result or its failure. */
public interface TaskCallback {
    default void complete(Object result) {
        throw new UnsupportedOperationException();
    }

    default void fail(Exception error) {
        throw new UnsupportedOperationException();
    }
}
