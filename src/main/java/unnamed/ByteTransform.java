/*
 * Turns a slice of an input array, given by offset and length, into a new byte array.
 */
package unnamed;

public interface ByteTransform {
    byte[] transform(byte[] input, int inputOffset, int inputLength);
}
