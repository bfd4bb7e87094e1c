package unnamed;

public abstract class Utf8Checks {
    // True unless the byte is a UTF-8 continuation byte (0x80..0xBF).
    public static boolean isNotUtf8TrailingByte(byte b) {
        // Bytes are signed, so -65 is 0xBF. The values above it are 0x00..0x7F and 0xC0..0xFF.
        return b > -65;
    }
}
