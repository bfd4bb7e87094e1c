// Stand-in for the data encoder's field-descriptor property helpers: only the members this project calls.
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ChainBuilder {
    private ChainBuilder() {
    }

    public static Map build(HashMap properties) {
        return Collections.unmodifiableMap(new HashMap(properties));
    }

    /** One property: its annotation type and value. */
    public static HashMap attach(Class type, ChainNode value) {
        HashMap properties = new HashMap();
        properties.put(type, value);
        return properties;
    }

    /** The property value for the next tag; the nested properties are not kept. */
    public static ChainNode nest(HashMap properties, int tag) {
        return new ChainNode(tag);
    }
}
