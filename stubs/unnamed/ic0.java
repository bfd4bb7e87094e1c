// Stand-in for the protobuf-lite runtime Play services carries: only the members this project calls.
package unnamed;

import java.util.List;

/** A repeated field's list. */
public interface ic0 extends List {
    ic0 mutableCopyWithCapacity(int capacity);
}
