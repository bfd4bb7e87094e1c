// Stand-in for the data encoder's field-descriptor property helpers: only the members this project calls.
package unnamed;

import java.util.HashMap;

public final class ChainIndex {
    private ChainIndex() {
    }

    /** The property value for the next tag; the nested properties are not kept. */
    public static ChainStart step(HashMap properties, int tag) {
        return new ChainStart(tag);
    }
}
