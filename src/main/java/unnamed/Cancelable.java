package unnamed;

/**
 * Implemented by operations that can be stopped before they finish.
 */
public interface Cancelable {

    /**
     * Cancels the current operation.
     */
    void cancel();
}
