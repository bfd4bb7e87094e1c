// Stand-in for the Kotlin runtime's abstract mutable collection: only the members this project calls.
package unnamed;

import java.util.AbstractCollection;

public abstract class CollectionBase extends AbstractCollection {
    public final int kind;

    public CollectionBase(int kind) {
        this.kind = kind;
    }

    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
