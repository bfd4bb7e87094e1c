// Stand-in for the data encoder's field-descriptor property helpers: only the members this project calls.
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ClassChain {
    private ClassChain() {
    }

    public static Map finish(HashMap properties) {
        return Collections.unmodifiableMap(new HashMap(properties));
    }

    /** One property: its annotation type and value. */
    public static HashMap link(Class type, ChainStart value) {
        HashMap properties = new HashMap();
        properties.put(type, value);
        return properties;
    }
}
