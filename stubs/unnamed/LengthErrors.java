// Stand-in for protobuf-lite's Utf8 length overflow error: only the members this project calls.
package unnamed;

public final class LengthErrors {
    public static void reportTooLong(long length) {
        throw new IllegalArgumentException("UTF-8 length does not fit in int: " + length);
    }
}
