// Stand-in for the billing library's client info message (protobuf-lite): only the members this project calls.
package unnamed;

public final class ClientInfoProto extends LiteMessage {
    private long timestamp;

    public static void setTimestamp(ClientInfoProto message, long timestamp) {
        message.timestamp = timestamp;
    }

    /** A builder over a copy of this message, so changes through it leave this one as it is. */
    public ClientInfoProtoBuilder toBuilder() {
        ClientInfoProto copy = new ClientInfoProto();
        copy.timestamp = timestamp;
        return new ClientInfoProtoBuilder(copy);
    }
}
