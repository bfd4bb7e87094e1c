// Stand-in for the data encoder's field-descriptor property helpers: only the members this project calls.
package unnamed;

import java.util.HashMap;

public final class ImmutableHolders {
    private ImmutableHolders() {
    }

    /** The property value for the next tag; the nested properties are not kept. */
    public static EnumVerifier create(HashMap properties, int tag) {
        return new EnumVerifier(tag);
    }
}
