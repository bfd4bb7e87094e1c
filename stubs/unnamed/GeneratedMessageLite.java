// Stand-in for protobuf-lite's GeneratedMessageLite, under a name this project gives it: only the members this project calls.
package unnamed;

public abstract class GeneratedMessageLite extends LiteMessage {

    @Override
    public Object dynamicMethod(int method) {
        return dynamicMethod(method, (GeneratedMessageLite) null);
    }

    /**
     * Throws in this stub for every method number; in protobuf-lite, dynamicMethod is abstract and
     * each generated message implements it.
     */
    public Object dynamicMethod(int method, GeneratedMessageLite message) {
        throw new UnsupportedOperationException("This message answers the runtime under another method");
    }

    public Object i(int method, GeneratedMessageLite message) {
        throw new UnsupportedOperationException("This message answers the runtime under another method");
    }
}
