// Stand-in for protobuf-lite's empty numeric repeated-field list: only the members this project calls.
package unnamed;

public final class EmptyNumberList {
    /** Empty and immutable. */
    public static final NumberList EMPTY = new Empty();

    private EmptyNumberList() {
    }

    private static final class Empty extends NumberList {
        @Override
        public Object get(int index) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:0");
        }

        @Override
        public int size() {
            return 0;
        }

        @Override
        public void addDouble(double value) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void addInt(int value) {
            throw new UnsupportedOperationException();
        }
    }
}
