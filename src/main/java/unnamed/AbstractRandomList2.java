/*
 * Base for immutable lists marked random-access, passing false to its parent.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomList2 extends AbstractImmutableList implements RandomAccess {
    protected AbstractRandomList2() {
        super(false);
    }
}
