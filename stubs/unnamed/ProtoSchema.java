// Stand-in for protobuf-lite's Schema: only the members this project calls.
package unnamed;

public interface ProtoSchema {
    void writeTo(Object message, TypedWrapper writer);

    int getSerializedSize(LiteMessage message);
}
