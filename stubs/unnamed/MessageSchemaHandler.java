// Stand-in for protobuf-lite's Schema: only the members this project calls.
package unnamed;

import java.io.IOException;

public interface MessageSchemaHandler {
    void mergeFrom(Object message, byte[] data, int position, int limit, ParseRegisters registers) throws IOException;

    void makeImmutable(Object message);

    boolean isInitialized(Object message);
}
