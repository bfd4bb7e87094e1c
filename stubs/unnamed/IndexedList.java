// Stand-in for the Kotlin runtime's list builder: only the members this project calls.
package unnamed;

import java.util.List;

/** A list its iterator reads by index. */
public interface IndexedList extends List {
}
