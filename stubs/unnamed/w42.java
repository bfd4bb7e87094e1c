// Stand-in for the protobuf-lite generated message base (short names): only the members this project calls.
package unnamed;

public abstract class w42 extends GeneratedMessageLite {
    // 1 memoized-initialized, 3 message info, 4 new instance, 5 new builder, 6 default instance
    public abstract Object i(int method, w42 message);

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite message) {
        return i(method, (w42) message);
    }

    public final Object k() {
        return i(5, null);
    }
}
