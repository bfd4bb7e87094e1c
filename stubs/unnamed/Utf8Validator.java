// Stand-in for protobuf-lite's Utf8 partial-sequence state: only the members this project calls.
package unnamed;

public final class Utf8Validator {
    private static final int MALFORMED = -1;

    /** State of the unfinished sequence that starts at bytes[index - 1] and runs to limit. */
    public static int incompleteState(byte[] bytes, int index, int limit) {
        int byte1 = bytes[index - 1];
        switch (limit - index) {
            case 0:
                return byte1 > (byte) 0xF4 ? MALFORMED : byte1;
            case 1: {
                int byte2 = bytes[index];
                return byte1 > (byte) 0xF4 || byte2 > (byte) 0xBF ? MALFORMED : byte1 ^ (byte2 << 8);
            }
            case 2: {
                int byte2 = bytes[index];
                int byte3 = bytes[index + 1];
                return byte1 > (byte) 0xF4 || byte2 > (byte) 0xBF || byte3 > (byte) 0xBF
                        ? MALFORMED : byte1 ^ (byte2 << 8) ^ (byte3 << 16);
            }
            default:
                throw new AssertionError();
        }
    }
}
