// Stand-in for the data encoder's field-descriptor property helpers: only the members this project calls.
package unnamed;

import java.util.HashMap;

public final class DescriptorHelpers {
    private DescriptorHelpers() {
    }

    /** One property: its annotation type and value. */
    public static HashMap withProperty(Class type, FieldPropertyValue value) {
        HashMap properties = new HashMap();
        properties.put(type, value);
        return properties;
    }

    /** The property value for the next tag; the nested properties are not kept. */
    public static FieldPropertyValue withFieldTag(HashMap properties, int tag) {
        return new FieldPropertyValue(tag);
    }

    /** The property value for the next tag; the nested properties are not kept. */
    public static EncodingPropertyValue withNextTag(HashMap properties, int tag) {
        return new EncodingPropertyValue(tag);
    }
}
