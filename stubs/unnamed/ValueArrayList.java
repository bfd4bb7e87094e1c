// Stand-in for protobuf-lite's empty repeated-field list: only the members this project calls.
package unnamed;

import java.util.AbstractList;
import java.util.NoSuchElementException;

public final class ValueArrayList extends AbstractList implements ValueList {
    public static final ValueArrayList EMPTY = new ValueArrayList();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index + ", Size: 0");
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public Object getElement() {
        throw new NoSuchElementException("Empty list");
    }
}
