// Stand-in for the generated encoder the adapter table registers for ArcPathDrawer: only the members this project calls.
package unnamed;

public final class ArcPathDrawerAdapter implements Consumer2 {
    public static final ArcPathDrawerAdapter INSTANCE = new ArcPathDrawerAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
