// Stand-in for protobuf-lite's GeneratedMessageLite, under a name this project gives it: only the members this project calls.
package unnamed;

public abstract class MessageBase extends GeneratedMessageLite {
    public UnknownFieldSetLite unknownFields = UnknownFieldSetLite.EMPTY;

    public Object dispatch(int method, MessageBase message) {
        throw new UnsupportedOperationException("This message answers the runtime under another method");
    }

    public Object dynamicMethod(int method, MessageBase message) {
        throw new UnsupportedOperationException("This message answers the runtime under another method");
    }
}
