// Stand-in for the block cipher library's data length exception: only the members this project calls.
package unnamed;

public final class InputLengthException extends RuntimeException {
    public InputLengthException(String message) {
        super(message);
    }
}
