// Stand-in for the data encoder's field-descriptor property helpers: only the members this project calls.
package unnamed;

import java.util.HashMap;

public final class Tagging {
    private Tagging() {
    }

    /** The property value for the next tag; the nested properties are not kept. */
    public static TagMarker tag(HashMap properties, int tag) {
        return new TagMarker(tag);
    }
}
