// Stand-in for Guava's UnmodifiableListIterator: only the members this project calls.
package unnamed;

import java.util.ListIterator;

public abstract class PackedListIterator implements ListIterator {
}
