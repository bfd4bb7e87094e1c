/*
 * Declares the operations a message schema supplies: creating, freezing, merging, checking
 * initialization, comparing, hashing, sizing and writing messages.
 */
package unnamed;

public interface MessageSchemaContract {
    void makeImmutable(Object obj);

    jx2 newInstance();

    void mergeFrom(Object obj, Object obj2);

    boolean isInitialized(Object obj);

    boolean equalsMessages(jx2 first, jx2 second);

    int getSerializedSize(kq2 message);

    int hashMessage(jx2 message);

    void writeTo(Object obj, gy0 writer) throws pm;
}
