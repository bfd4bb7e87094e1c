// Stand-in for protobuf-lite's Schema, under a name this project gives it: only the members this project calls.
package unnamed;

public interface MessageSchema5 extends ProtoSchema {
    boolean messageEquals(ProtoMessage first, ProtoMessage second);

    void mergeFromBytes(Object message, byte[] bytes, int position, int limit, DecodeContext context) throws ProtoParseException;

    int messageHashCode(ProtoMessage message);

    boolean isInitializedMessage(Object message);

    void mergeMessages(Object message, Object other);

    void makeImmutable(Object message);

    Object newInstance();
}
