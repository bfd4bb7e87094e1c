// Stand-in for the immutable collections library: only the members this project calls.
package unnamed;

import java.util.ListIterator;

/** A read-only iterator over a fixed list. */
public interface FixedListIterator extends ListIterator {
}
