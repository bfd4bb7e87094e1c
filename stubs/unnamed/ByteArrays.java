// Stand-in for the crypto library's array helpers: only the members this project calls.
package unnamed;

public final class ByteArrays {
    private ByteArrays() {
    }

    /** A copy, or null for null. */
    public static byte[] copy(byte[] data) {
        return data == null ? null : data.clone();
    }
}
