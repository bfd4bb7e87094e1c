/*
 * Per-message-type operations for creating, merging, checking, comparing, hashing and serializing
 * messages. parseFrom reads buffer bytes between start and limit.
 */
package unnamed;

public interface MessageCodec {

  void makeImmutable(Object proto);

  Object newInstance();

  void mergeFrom(Object target, Object source);

  boolean isInitialized(Object proto);

  boolean messagesEqual(MessageBase message, MessageBase other);

  void writeTo(Object proto, FieldWriter writer) throws ProtoException;

  int getSerializedSize(MessageLite extension);

  void parseFrom(Object proto, byte[] buffer, int start, int limit, DecodeContext context);

  int computeHashCode(MessageBase message);
}
