// Stand-in for protobuf-lite's empty repeated-field list: only the members this project calls.
package unnamed;

import java.util.AbstractList;

public final class EmptyObjectList {
    /** Empty and immutable. */
    public static final ObjectList EMPTY = new Empty();

    private EmptyObjectList() {
    }

    private static final class Empty extends AbstractList implements ObjectList {
        @Override
        public Object get(int index) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:0");
        }

        @Override
        public int size() {
            return 0;
        }
    }
}
