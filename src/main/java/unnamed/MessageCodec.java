package unnamed;

public interface MessageCodec {

  void writeTo(Object proto);

  Object newInstance();

  void mergeFrom(Object target, Object source);

  boolean isInitialized(Object proto);

  boolean equalsFields(LiteMessage message, LiteMessage other);

  void writeFields(Object proto, ProtoWriter protoWriter) throws ProtoWriteException;

  int serializedSize(LiteMessage extension);

  void readFields(Object proto, byte[] buffer, int start, int limit, ExtensionRegistry extensionRegistry);

  int hashFields(MessageBase message);
}
