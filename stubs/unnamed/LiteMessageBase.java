// Stand-in for protobuf-lite's GeneratedMessageLite, under a name this project gives it: only the members this project calls.
package unnamed;

public abstract class LiteMessageBase extends LiteMessage {
    public Object dynamicMethod(int method, LiteMessageBase message) {
        throw new UnsupportedOperationException("This message answers the runtime under another method");
    }
}
