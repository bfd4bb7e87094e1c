package unnamed;

import java.util.RandomAccess;

/**
 * Marked RandomAccess, so callers may index directly instead of iterating.
 */
public abstract class AbstractIntList extends AbstractBaseList implements RandomAccess, PrimitiveList {
    public abstract void resize(int size);
    public abstract int indexAt(int index);
}
