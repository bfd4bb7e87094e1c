/*
 * Operations a message schema offers: create, compare, size, check, merge from a message or from
 * bytes, and freeze a message.
 */
package unnamed;

public interface MessageSchema {
    public SchemaMessage newInstance();

    public boolean isEqual(SchemaMessage first, SchemaMessage second);

    public int getSerializedSize(SchemaMessage message);

    public boolean isInitialized(Object message);

    public void mergeFrom(Object target, Object source);

    /**
     * Parses the bytes between offset and limit into target; a parse failure surfaces as
     * MessageParseException.
     */
    public void mergeFromBytes(Object target, byte[] data, int offset, int limit, UrlRecord registers) throws MessageParseException;

    public void makeImmutable(Object message);
}
