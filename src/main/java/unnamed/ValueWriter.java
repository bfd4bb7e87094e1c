/*
 * Sink that writes field values keyed by a field descriptor. Each call returns a ValueWriter and
 * may fail with IOException.
 */
package unnamed;

import java.io.IOException;

public interface ValueWriter {
    public ValueWriter writeObject(FieldDescriptor fieldDescriptor, Object object) throws IOException;

    public ValueWriter writeLong(FieldDescriptor fieldDescriptor, long l) throws IOException;
}
