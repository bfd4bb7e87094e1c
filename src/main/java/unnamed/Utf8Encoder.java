/*
 * Encodes a Java string into a byte array as UTF-8 within a bounded window and returns the index
 * just past the last byte written. A fast loop copies leading ASCII, then a general loop writes 1
 * to 4 bytes per character or surrogate pair. An unpaired surrogate makes it re-encode the whole
 * string through the standard charset instead.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public abstract class Utf8Encoder {
    public static final int MIN_VALUE;

    static {
        MIN_VALUE = 0;
        int value = Utf8Constants.VALUE;
    }

    /**
     * Writes only from offset up to offset plus length. Running out of room throws
     * ArrayIndexOutOfBoundsException, and any bytes written before the throw stay in out.
     */
    public static int encodeUtf8(String in, byte[] out, int offset, int length) {
        int utf16Length = in.length();
        int limit = offset + length;

        int i = 0;
        // Copy the leading run of ASCII characters directly.
        while (i < utf16Length) {
            int pos = i + offset;
            if (pos >= limit) {
                break;
            }
            char c = in.charAt(i);
            if (c >= 0x80) {
                break;
            }
            out[pos] = (byte) c;
            i++;
        }
        // All-ASCII input that fits ends here; for example, "abc" at offset 10 returns 13.
        if (i == utf16Length) {
            return offset + utf16Length;
        }
        int pos = offset + i;
        for (; i < utf16Length; i++) {
            char c = in.charAt(i);
            if (c < 0x80 && pos < limit) {
                out[pos] = (byte) c;
                pos++;
            } else if (c < 0x800 && pos <= limit - 2) {
                out[pos] = (byte) ((c >>> 6) | 0xC0);
                out[pos + 1] = (byte) ((c & 0x3F) | 0x80);
                pos += 2;
            } else if (!(c >= 0xD800 && c <= 0xDFFF) && pos <= limit - 3) {
                out[pos] = (byte) ((c >>> 12) | 0xE0);
                out[pos + 1] = (byte) (((c >>> 6) & 0x3F) | 0x80);
                out[pos + 2] = (byte) ((c & 0x3F) | 0x80);
                pos += 3;
            } else {
                // Reached by surrogates, and by any character without room for its bytes. When
                // fewer than four bytes remain, an unpaired surrogate still goes to the fallback,
                // while a valid pair or an ordinary character throws.
                if (pos > limit - 4) {
                    if (c >= 0xD800 && c <= 0xDFFF) {
                        i++;
                        if (i == in.length() || !Character.isSurrogatePair(c, in.charAt(i))) {
                            // Unpaired surrogate: encode the whole string with the platform encoder instead.
                            byte[] bytes = in.getBytes(StandardCharsets.UTF_8);
                            int encodedLength = bytes.length;
                            if (encodedLength > length) {
                                throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
                            }
                            System.arraycopy(bytes, 0, out, offset, encodedLength);
                            return offset + encodedLength;
                        }
                    }
                    throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
                }
                // Only surrogates with at least four bytes of room get here. A valid pair becomes
                // one code point in four bytes, for example U+1F600 becomes F0 9F 98 80, and i
                // moves past both halves.
                i++;
                if (i != in.length()) {
                    char low = in.charAt(i);
                    if (Character.isSurrogatePair(c, low)) {
                        int codePoint = Character.toCodePoint(c, low);
                        out[pos] = (byte) ((codePoint >>> 18) | 0xF0);
                        out[pos + 1] = (byte) (((codePoint >>> 12) & 0x3F) | 0x80);
                        out[pos + 2] = (byte) (((codePoint >>> 6) & 0x3F) | 0x80);
                        out[pos + 3] = (byte) ((codePoint & 0x3F) | 0x80);
                        pos += 4;
                        continue;
                    }
                }
                // A lone surrogate restarts encoding of the whole string with the standard
                // encoder, which substitutes a replacement byte for it. The result is copied at
                // offset, overwriting what this loop already wrote.
                byte[] bytes = in.getBytes(StandardCharsets.UTF_8);
                int encodedLength = bytes.length;
                if (encodedLength > length) {
                    throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
                }
                System.arraycopy(bytes, 0, out, offset, encodedLength);
                return offset + encodedLength;
            }
        }
        return pos;
    }
}
