// Stand-in for the collections library's immutable list base: only the members this project calls.
package unnamed;

import java.util.AbstractList;

public abstract class AbstractImmutableList extends AbstractList {
    public final boolean mutable;

    public AbstractImmutableList(boolean mutable) {
        this.mutable = mutable;
    }
}
