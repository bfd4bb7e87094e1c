// Stand-in for the data encoder's field-descriptor property helpers: only the members this project calls.
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Descriptors {
    private Descriptors() {
    }

    public static Map build(HashMap properties) {
        return Collections.unmodifiableMap(new HashMap(properties));
    }

    /** One property: its annotation type and value. */
    public static HashMap describe(Class type, TagMarker value) {
        HashMap properties = new HashMap();
        properties.put(type, value);
        return properties;
    }

    /** One property: its annotation type and value. */
    public static HashMap create(Class type, ObjectPropertyValue value) {
        HashMap properties = new HashMap();
        properties.put(type, value);
        return properties;
    }
}
