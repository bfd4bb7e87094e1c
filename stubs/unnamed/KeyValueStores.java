// Stand-in for the logging library's empty metadata: only the members this project calls.
package unnamed;

public final class KeyValueStores {
    /** No keys. */
    public static final KeyValueStore DEFAULT = new KeyValueStore() {
        @Override
        public int size() {
            return 0;
        }

        @Override
        public TypedKey getKey(int i) {
            throw new IndexOutOfBoundsException("cannot read from empty metadata");
        }

        @Override
        public Object getValue(int i) {
            throw new IndexOutOfBoundsException("cannot read from empty metadata");
        }

        @Override
        public Object get(TypedKey key) {
            return null;
        }
    };

    private KeyValueStores() {
    }
}
