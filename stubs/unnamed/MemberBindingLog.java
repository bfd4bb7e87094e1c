// Stand-in for the data encoder's field-descriptor property helpers: only the members this project calls.
package unnamed;

import java.util.HashMap;

public final class MemberBindingLog {
    private MemberBindingLog() {
    }

    /** One property: its annotation type and value. */
    public static HashMap begin(Class type, IntRegistration value) {
        HashMap properties = new HashMap();
        properties.put(type, value);
        return properties;
    }

    /** The property value for the next tag; the nested properties are not kept. */
    public static IntRegistration then(HashMap properties, int tag) {
        return new IntRegistration(tag);
    }
}
