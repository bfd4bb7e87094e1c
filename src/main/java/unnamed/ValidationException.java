/*
 * Unchecked exception carrying a message. A null message fails on toString with a
 * NullPointerException.
 */
package unnamed;

public final class ValidationException extends RuntimeException {
    public ValidationException(String str) {
        super(str.toString());
    }
}
