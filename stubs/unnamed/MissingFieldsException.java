// Stand-in for protobuf-lite's uninitialized message exception: only the members this project calls.
package unnamed;

public final class MissingFieldsException extends RuntimeException {
    public MissingFieldsException(String message) {
        super(message);
    }
}
