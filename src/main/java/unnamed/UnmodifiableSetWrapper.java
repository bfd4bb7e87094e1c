/*
 * Exposes a HashSet as a read-only view; later changes to that set still show through it.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UnmodifiableSetWrapper {
    public final Set set;
    public UnmodifiableSetWrapper(HashSet set) {
        this.set = Collections.unmodifiableSet(set);
    }
}
