// Stand-in for the data encoder's map-entry field descriptors: only the members this project calls.
package unnamed;

import java.util.Collections;

public final class EncodingFields {
    /** A map entry is written as a message with the key in field 1 and the value in field 2. */
    public static final FieldDescriptor MAP_KEY = new FieldDescriptor("key", Collections.singletonMap(FieldTag.class, new FieldTagValue(1)));
    public static final FieldDescriptor MAP_VALUE = new FieldDescriptor("value", Collections.singletonMap(FieldTag.class, new FieldTagValue(2)));

    private EncodingFields() {
    }
}
