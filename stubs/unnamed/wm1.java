// Stand-in for a small comparator picked by tag (short name): only the members this project calls.
package unnamed;

import java.util.Comparator;

public final class wm1 implements Comparator {
    public final byte tag;

    public wm1(byte tag) {
        this.tag = tag;
    }

    @Override
    public final int compare(Object first, Object second) {
        return ((Comparable) first).compareTo(second);
    }
}
