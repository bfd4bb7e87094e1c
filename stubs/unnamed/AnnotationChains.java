// Stand-in for the data encoder's field-descriptor property helpers: only the members this project calls.
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AnnotationChains {
    private AnnotationChains() {
    }

    public static Map complete(HashMap properties) {
        return Collections.unmodifiableMap(new HashMap(properties));
    }

    /** One property: its annotation type and value. */
    public static HashMap attach(Class type, TagValue value) {
        HashMap properties = new HashMap();
        properties.put(type, value);
        return properties;
    }

    /** The property value for the next tag; the nested properties are not kept. */
    public static TagValue withIndex(HashMap properties, int tag) {
        return new TagValue(tag);
    }

    /** One property: its annotation type and value. */
    public static HashMap attachField(Class type, FieldValue value) {
        HashMap properties = new HashMap();
        properties.put(type, value);
        return properties;
    }
}
