// Stand-in for the data encoder library: only the members this project calls.
package unnamed;

import java.io.IOException;

/** Writes an object's fields into the context it is handed. */
public interface ObjectEncoder {
    void encode(Object value, Object context) throws IOException;
}
