// Stand-in for protobuf-lite's CodedOutputStreamWriter: only the members this project calls.
package unnamed;

/**
 * Writes groups between wire-type 3 and 4 tags, and messages with a length prefix.
 */
public final class FieldWriter {
    public Object output;

    public void writeGroup(int fieldNumber, Object value, ElementSchema schema) {
        CodedOutput out = (CodedOutput) output;
        out.writeTag(fieldNumber, 3);
        schema.writeTo(value, this);
        out.writeTag(fieldNumber, 4);
    }

    public void writeMessage(int fieldNumber, Object value, ElementSchema schema) {
        CodedOutput out = (CodedOutput) output;
        out.writeTag(fieldNumber, 2);
        out.writeUInt32NoTag(schema.getSerializedSize(value));
        schema.writeTo(value, this);
    }
}
