// Stand-in for the billing library's client info message (protobuf-lite): only the members this project calls.
package unnamed;

public final class ClientInfoProto extends LiteMessage {
    private static final ClientInfoProto DEFAULT_INSTANCE = new ClientInfoProto();
    private long timestamp;

    static {
        LiteMessage.registerDefaultInstance(ClientInfoProto.class, DEFAULT_INSTANCE);
    }

    public static void setTimestamp(ClientInfoProto message, long timestamp) {
        message.timestamp = timestamp;
    }

    /** A builder over this message's values; ensureMutable copies them before the first change. */
    public ClientInfoProtoBuilder toBuilder() {
        return new ClientInfoProtoBuilder(this);
    }

    @Override
    public Object dynamicMethod(int method, LiteMessage message) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                ClientInfoProto copy = new ClientInfoProto();
                copy.timestamp = timestamp;
                return copy;
            case 5:
                return new ClientInfoProtoBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
