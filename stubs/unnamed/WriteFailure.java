// Stand-in for the protobuf-lite output write error: only the members this project calls.
package unnamed;

public final class WriteFailure extends java.io.IOException {
    public WriteFailure(String message) {
        super(message);
    }
}
