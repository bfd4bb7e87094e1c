/*
 * Chooses the Utf8Processor variant once: 1 when array and buffer memory access are both available
 * and the runtime is not restricted, 0 otherwise. encodedLength counts the UTF-8 bytes of a
 * string. incompleteSequenceLength combines the trailing bytes of a cut-off sequence into an int.
 */
package unnamed;

public abstract class Utf8Utils {
    public static final Utf8Processor PROCESSOR;

    static {
        PROCESSOR = (MemoryAccess.arrayAccessAvailable && MemoryAccess.bufferAccessAvailable && !RuntimeInfo.isRestricted()) ? new Utf8Processor((byte) 1) : new Utf8Processor((byte) 0);
    }

    /**
     * Starts from one byte per char and adds extras: 1 for chars 0x80–0x7FF and 2 for higher ones,
     * so a valid surrogate pair totals 4. Example: "aé€" gives 3 + 1 + 2 = 6.
     */
    public static int encodedLength(final String s) {
        final int length = s.length();
        int i;
        for (i = 0; i < length && s.charAt(i) < '\u0080'; i++) {
        }
        int utf8Length = length;
        while (i < length) {
            final char c = s.charAt(i);
            if (c < '\u0800') {
                utf8Length += (127 - c) >>> 31;
                i++;
                continue;
            }
            // Remaining characters may take three or four bytes each.
            final int length2 = s.length();
            int extra = 0;
            for (; i < length2; i++) {
                final char c2 = s.charAt(i);
                if (c2 < '\u0800') {
                    extra += (127 - c2) >>> 31;
                } else {
                    extra += 2;
                    if ('\ud800' <= c2 && c2 <= '\udfff') {
                        // A surrogate that does not form a code point of 65536 or more is unpaired
                        // and throws; a valid pair skips its low half.
                        if (Character.codePointAt(s, i) < 65536) {
                            throw new UnpairedSurrogateException(i, length2);
                        }
                        i++;
                    }
                }
            }
            utf8Length += extra;
            break;
        }
        // A result smaller than the char count means the int wrapped, so 2^32 is added back for
        // the report.
        if (utf8Length >= length) {
            return utf8Length;
        }
        // The encoded length overflowed an int.
        LengthErrors.reportTooLong(utf8Length + 4294967296L);
        return 0;
    }

    /**
     * n is the index just after the lead byte and n2 is the end; only 0 to 2 trailing bytes are
     * allowed. A lone lead byte above -12 gives -1.
     */
    public static int incompleteSequenceLength(final byte[] array, final int n, final int n2) {
        final byte b = array[n - 1];
        switch (n2 - n) {
            default: {
                throw new AssertionError();
            }
            case 2: {
                return threeByteTail(b, array[n], array[n + 1]);
            }
            case 1: {
                return twoByteTail(b, array[n]);
            }
            case 0: {
                if (b > -12) {
                    return -1;
                }
                return b;
            }
        }
    }

    public static int threeByteTail(int n, int n2, int n3) {
        // The lead byte must be at most -12, and continuation bytes at most -65, which as signed
        // bytes means 0x80–0xBF. Valid bytes are XORed into one int at shifts 0, 8 and 16;
        // anything else gives -1.
        if (n <= -12 && n2 <= -65 && n3 <= -65) {
            return n ^ n2 << 8 ^ n3 << 16;
        }
        return -1;
    }

    public static int twoByteTail(int n, int n2) {
        if (n <= -12 && n2 <= -65) {
            return n ^ n2 << 8;
        }
        return -1;
    }
}
