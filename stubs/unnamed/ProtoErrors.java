// Stand-in for protobuf-lite's InvalidProtocolBufferException factory: only the members this project calls.
package unnamed;

public final class ProtoErrors {
    public static void parseFailure(String message) throws ProtoParseException {
        throw new ProtoParseException(message);
    }
}
