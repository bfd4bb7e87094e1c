// Stand-in for the data encoder's field-descriptor property helpers: only the members this project calls.
package unnamed;

import java.util.HashMap;

public final class IndexedChains {
    private IndexedChains() {
    }

    /** The property value for the next tag; the nested properties are not kept. */
    public static FieldValue withIndex(HashMap properties, int tag) {
        return new FieldValue(tag);
    }
}
