// Stand-in for protobuf-lite's Schema, as the writer uses it for message and group elements: only the members this project calls.
package unnamed;

public interface ElementSchema {
    void writeTo(Object message, FieldWriter writer);

    int getSerializedSize(Object message);
}
