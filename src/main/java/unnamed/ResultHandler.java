/*
 * Declares a callback that acts on a ResultTarget and may throw any exception.
 */
package unnamed;

public interface ResultHandler {
    void handle(ResultTarget target) throws Exception;
}
