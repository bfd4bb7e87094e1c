// Stand-in for protobuf-lite's SchemaUtil repeated-field writers: only the members this project calls.
// They write repeated extension values; no extension is registered in this project, so none reaches them.
package unnamed;

import java.util.List;

public final class RepeatedFieldWriters {
    /**
     * Every writer in this class throws UnsupportedOperationException, even for a null or empty
     * list. Protobuf-lite's SchemaUtil writes nothing for a null or empty list and otherwise hands
     * the values to the writer, packed or not as asked.
     */
    public static void writeBools(int fieldNumber, List values, FieldWriter writer, boolean packed) {
        throw new UnsupportedOperationException("Repeated extension values are not written");
    }

    public static void writeDoubles(int fieldNumber, List values, FieldWriter writer, boolean packed) {
        throw new UnsupportedOperationException("Repeated extension values are not written");
    }

    public static void writeFixed32s(int fieldNumber, List values, FieldWriter writer, boolean packed) {
        throw new UnsupportedOperationException("Repeated extension values are not written");
    }

    public static void writeFixed64s(int fieldNumber, List values, FieldWriter writer, boolean packed) {
        throw new UnsupportedOperationException("Repeated extension values are not written");
    }

    public static void writeFloats(int fieldNumber, List values, FieldWriter writer, boolean packed) {
        throw new UnsupportedOperationException("Repeated extension values are not written");
    }

    public static void writeInt32s(int fieldNumber, List values, FieldWriter writer, boolean packed) {
        throw new UnsupportedOperationException("Repeated extension values are not written");
    }

    public static void writeInt64s(int fieldNumber, List values, FieldWriter writer, boolean packed) {
        throw new UnsupportedOperationException("Repeated extension values are not written");
    }

    public static void writeSFixed32s(int fieldNumber, List values, FieldWriter writer, boolean packed) {
        throw new UnsupportedOperationException("Repeated extension values are not written");
    }

    public static void writeSFixed64s(int fieldNumber, List values, FieldWriter writer, boolean packed) {
        throw new UnsupportedOperationException("Repeated extension values are not written");
    }

    public static void writeSInt32s(int fieldNumber, List values, FieldWriter writer, boolean packed) {
        throw new UnsupportedOperationException("Repeated extension values are not written");
    }

    public static void writeSInt64s(int fieldNumber, List values, FieldWriter writer, boolean packed) {
        throw new UnsupportedOperationException("Repeated extension values are not written");
    }

    public static void writeUInt32s(int fieldNumber, List values, FieldWriter writer, boolean packed) {
        throw new UnsupportedOperationException("Repeated extension values are not written");
    }

    public static void writeUInt64s(int fieldNumber, List values, FieldWriter writer, boolean packed) {
        throw new UnsupportedOperationException("Repeated extension values are not written");
    }

    public static void writeStrings(int fieldNumber, List values, FieldWriter writer) {
        throw new UnsupportedOperationException("Repeated extension values are not written");
    }

    public static void writeByteStrings(int fieldNumber, List values, FieldWriter writer) {
        throw new UnsupportedOperationException("Repeated extension values are not written");
    }
}
