// Stand-in for the generated encoder the adapter table registers for DoubleBoxes: only the members this project calls.
package unnamed;

public final class DoubleBoxesAdapter implements Consumer2 {
    public static final DoubleBoxesAdapter INSTANCE = new DoubleBoxesAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
