// Stand-in for the collections library's immutable list backed by an array range: only the members this project calls.
package unnamed;

import java.util.AbstractList;

public abstract class ArrayBackedList extends AbstractList {
    public final byte kind;

    public ArrayBackedList(byte kind) {
        this.kind = kind;
    }

    public abstract Object[] internalArray();

    public abstract int startIndex();

    public abstract int endIndex();

    @Override
    public abstract ArrayBackedList subList(int from, int to);
}
