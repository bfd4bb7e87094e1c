// Stand-in for protobuf-lite's GeneratedMessageLite, under a name this project gives it: only the members this project calls.
package unnamed;

public abstract class BaseMessage extends LiteMessage {
    public Object dynamicMethod(int method, BaseMessage message) {
        throw new UnsupportedOperationException("This message answers the runtime under another method");
    }
}
