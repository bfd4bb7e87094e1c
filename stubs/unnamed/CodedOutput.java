// Stand-in for protobuf-lite's CodedOutputStream: only the members this project calls.
package unnamed;

import java.io.ByteArrayOutputStream;

public class CodedOutput {
    public TypedWrapper wrapper;
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public static int computeVarintSize(int value) {
        if ((value & -128) == 0) {
            return 1;
        }
        if ((value & -16384) == 0) {
            return 2;
        }
        if ((value & -2097152) == 0) {
            return 3;
        }
        return (value & -268435456) == 0 ? 4 : 5;
    }

    public void writeUInt32NoTag(int value) {
        while ((value & -128) != 0) {
            buffer.write((value & 127) | 128);
            value >>>= 7;
        }
        buffer.write(value);
    }

    public void writeTag(int fieldNumber, int wireType) {
        writeUInt32NoTag((fieldNumber << 3) | wireType);
    }

    public void writeUInt32Field(int fieldNumber, int value) {
        writeTag(fieldNumber, 0);
        writeUInt32NoTag(value);
    }

    /** Length-delimited fields; the values' bytes are not readable through the members this project has. */
    public void writeLazyField(int fieldNumber, LazyField value) {
        // Throws instead of writing the field as protobuf-lite's CodedOutputStream does, which
        // writes the tag, the length and then the bytes.
        throw new UnsupportedOperationException("Lazy field bytes not available");
    }

    public void writeBytesField(int fieldNumber, ByteChunk value) {
        throw new UnsupportedOperationException("Byte chunk contents not available");
    }
}
