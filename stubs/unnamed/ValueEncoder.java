// Stand-in for the data encoder library: only the members this project calls.
package unnamed;

import java.io.IOException;

/** Writes one value into the context it is handed. */
public interface ValueEncoder {
    void encode(Object value, Object context) throws IOException;
}
