// Stand-in for protobuf-lite's GeneratedMessageLite, under a name this project gives it: only the members this project calls.
package unnamed;

public abstract class ProtoMessage extends LiteMessage {
    public UnknownFieldStore unknownFields = UnknownFieldStore.EMPTY;

    public Object dispatchMethod(int method, ProtoMessage message) {
        throw new UnsupportedOperationException("This message answers the runtime under another method");
    }

    public int getSerializedSize(ProtoSchema schema) {
        return schema.getSerializedSize(this);
    }
}
