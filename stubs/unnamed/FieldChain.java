// Stand-in for the data encoder's field-descriptor property helpers: only the members this project calls.
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldChain {
    private FieldChain() {
    }

    public static Map register(HashMap properties) {
        return Collections.unmodifiableMap(new HashMap(properties));
    }

    /** One property: its annotation type and value. */
    public static HashMap link(Class type, ConverterOption value) {
        HashMap properties = new HashMap();
        properties.put(type, value);
        return properties;
    }

    /** The property value for the next tag; the nested properties are not kept. */
    public static ConverterOption tag(HashMap properties, int tag) {
        return new ConverterOption(tag);
    }
}
