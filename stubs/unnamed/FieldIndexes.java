// Stand-in for the data encoder's field-descriptor property helpers: only the members this project calls.
package unnamed;

import java.util.HashMap;

public final class FieldIndexes {
    private FieldIndexes() {
    }

    /** The property value for the next tag; the nested properties are not kept. */
    public static LeafBinding indexed(HashMap properties, int tag) {
        return new LeafBinding(tag);
    }
}
