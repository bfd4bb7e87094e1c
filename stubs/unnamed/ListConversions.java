// Stand-in for the Kotlin collections' toList: only the members this project calls.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ListConversions {
    private ListConversions() {
    }

    /** A read-only copy. */
    public static List toList(Collection elements) {
        switch (elements.size()) {
            // Empty input gives Java's Collections.emptyList() here, where Kotlin returns its own
            // EmptyList object.
            case 0: return Collections.emptyList();
            case 1: return Collections.singletonList(elements.iterator().next());
            default: return new ArrayList(elements);
        }
    }
}
