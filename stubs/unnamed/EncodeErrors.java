// Stand-in for protobuf-lite's UTF-8 encoder failure: only the members this project calls.
package unnamed;

public final class EncodeErrors {
    private EncodeErrors() {
    }

    public static void outOfSpace(char c, int index) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + index);
    }
}
