// Stand-in for AndroidX Fragment's instantiation exception: only the members this project calls.
package unnamed;

public final class InputBufferException extends RuntimeException {
    public InputBufferException(String message, Throwable cause) {
        super(message, cause);
    }
}
