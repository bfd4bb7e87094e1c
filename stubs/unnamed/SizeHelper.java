// Stand-in for protobuf-lite's CodedOutputStream size helper: only the members this project calls.
package unnamed;

public final class SizeHelper {
    /** Tag, length varint and payload of a length-delimited field of length bytes. */
    public static int lengthDelimitedSize(int length, int payloadSize, int tagSize) {
        return tagSize + CodedOutput.computeVarintSize(length) + payloadSize;
    }
}
