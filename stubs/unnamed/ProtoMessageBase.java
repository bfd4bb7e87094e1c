// Stand-in for protobuf-lite's GeneratedMessageLite, under a name this project gives it: only the members this project calls.
package unnamed;

public abstract class ProtoMessageBase extends LiteMessage {
    public Object dispatch(int method, ProtoMessageBase message) {
        throw new UnsupportedOperationException("This message answers the runtime under another method");
    }
}
