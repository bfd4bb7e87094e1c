// Stand-in for the generated encoder the adapter table registers for DependencyHolder: only the members this project calls.
package unnamed;

public final class DependencyHolderAdapter implements Consumer2 {
    public static final DependencyHolderAdapter INSTANCE = new DependencyHolderAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
