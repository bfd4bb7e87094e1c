/*
 * Zigzag-decodes ints and longs, mapping 0, 1, 2 and 3 to 0, -1, 1 and -2.
 */
package unnamed;

public abstract class ZigZag2 {
    public static int zigzagDecodeInt(int value) {
        return (-(value & 1)) ^ (value >>> 1);
    }

    public static long zigzagDecodeLong(long value) {
        return (-(value & 1)) ^ (value >>> 1);
    }
}
