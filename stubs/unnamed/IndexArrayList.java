// Stand-in for protobuf-lite's empty repeated-field list: only the members this project calls.
package unnamed;

import java.util.AbstractList;

public final class IndexArrayList {
    /** Empty and immutable. */
    public static final IndexList EMPTY = new Empty();

    private IndexArrayList() {
    }

    private static final class Empty extends AbstractList implements IndexList {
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
