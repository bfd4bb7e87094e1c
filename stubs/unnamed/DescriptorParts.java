// Stand-in for the data encoder's field-descriptor property helpers: only the members this project calls.
package unnamed;

import java.util.HashMap;

public final class DescriptorParts {
    private DescriptorParts() {
    }

    /** One property: its annotation type and value. */
    public static HashMap attach(Class type, MessagePropertyValue value) {
        HashMap properties = new HashMap();
        properties.put(type, value);
        return properties;
    }

    /** The property value for the next tag; the nested properties are not kept. */
    public static MessagePropertyValue withIndex(HashMap properties, int tag) {
        return new MessagePropertyValue(tag);
    }
}
