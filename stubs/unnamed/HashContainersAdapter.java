// Stand-in for the generated encoder the adapter table registers for HashContainers: only the members this project calls.
package unnamed;

public final class HashContainersAdapter implements Consumer2 {
    public static final HashContainersAdapter INSTANCE = new HashContainersAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
