// Stand-in for the log tags' value comparator (short name): only the members this project calls.
package unnamed;

import java.util.Comparator;

public final class mz2 {
    /** Orders tag values: by type first, then by their own order. */
    public static final Comparator b = new Comparator() {
        @Override
        public int compare(Object first, Object second) {
            int byType = first.getClass().getName().compareTo(second.getClass().getName());
            return byType != 0 ? byType : ((Comparable) first).compareTo(second);
        }
    };
}
