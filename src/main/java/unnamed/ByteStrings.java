/*
 * Provides a shared UTF-8 charset, an empty byte array and a long-to-int hash. Class init also
 * resolves two more charsets, wraps the empty array and runs a size check over it.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ByteStrings {
    public static final Charset UTF_8;
    public static final byte[] EMPTY_BYTE_ARRAY;

    public static int hashLong(long value) {
        // XOR folds the high 32 bits into the low ones, so 0x1_00000001 hashes to 0.
        return (int) (value ^ value >>> 32);
    }

    static {
        Charset.forName("US-ASCII");
        UTF_8 = Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        EMPTY_BYTE_ARRAY = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTE_ARRAY);
        byte[] bytes = EMPTY_BYTE_ARRAY;
        int n = bytes.length;
        // Bounds check of a reader over the empty array.
        check:
        {
            ProtoException failure;
            // With the empty array, n is 0 and every check passes, so the block leaves by break.
            if (n >= 0) {
                if (0 - 0 + n >= 0) {
                    if (0 - 0 + n <= Integer.MAX_VALUE) {
                        break check;
                    }
                    failure = ProtoException.tooLarge();
                } else {
                    failure = ProtoException.negativeSize();
                }
            } else {
                failure = ProtoException.truncated();
            }
            // Reached only when a check fails; the ProtoException is wrapped as the cause.
            throw new IllegalArgumentException(failure);
        }
    }
}
