// Stand-in for the data encoder library: only the members this project calls.
package unnamed;

public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
