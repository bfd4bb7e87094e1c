/*
 * Pairs a success flag with a message; failure builds the false case with the given text.
 */
package unnamed;

public final class StatusResult {
    public final boolean success;
    public final String message;

    public StatusResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public static StatusResult failure(String message) {
        return new StatusResult(false, message);
    }
}
