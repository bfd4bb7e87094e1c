/*
 * The low bit carries the sign and the remaining bits carry the magnitude.
 */
package unnamed;

/**
 * Decodes zig-zag encoded signed integers.
 */
public abstract class ZigZag {
  /**
   * For example, 3 gives 1 ^ -1 = -2, and 4 gives 2.
   */
  public static int decodeInt(int v) {
    int i = v >>> 1;
    return i ^ -(v & 1);
  }

  public static long decodeLong(long v) {
    long l = v >>> 1;
    return l ^ -(v & 1);
  }
}
