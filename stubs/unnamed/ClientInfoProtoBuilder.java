// Stand-in for the billing library's client info message builder (protobuf-lite): only the members this project calls.
package unnamed;

public final class ClientInfoProtoBuilder extends Client {
    public ClientInfoProtoBuilder(ClientInfoProto message) {
        super(message);
    }
}
