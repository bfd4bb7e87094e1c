// Stand-in for protobuf-lite's GeneratedMessageLite, under a name this project gives it: only the members this project calls.
package unnamed;

public abstract class GeneratedMessage extends GeneratedMessageLite {
    /**
     * Each method in this stub throws UnsupportedOperationException, whereas a generated
     * protobuf-lite message answers the runtime's method requests.
     */
    public Object dynamicMethod(int method, GeneratedMessage message) {
        throw new UnsupportedOperationException("This message answers the runtime under another method");
    }

    public Object dispatch(int method, GeneratedMessage message) {
        throw new UnsupportedOperationException("This message answers the runtime under another method");
    }

    public Object dispatchMethod(int method, GeneratedMessage message) {
        throw new UnsupportedOperationException("This message answers the runtime under another method");
    }

    public Object i(int method, GeneratedMessage message) {
        throw new UnsupportedOperationException("This message answers the runtime under another method");
    }

    public Object invokeMethod(int method, GeneratedMessage message) {
        throw new UnsupportedOperationException("This message answers the runtime under another method");
    }
}
