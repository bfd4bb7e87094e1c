// Stand-in for the generated encoder the adapter table registers for IntervalFormat: only the members this project calls.
package unnamed;

public final class IntervalFormatAdapter implements Consumer2 {
    public static final IntervalFormatAdapter INSTANCE = new IntervalFormatAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
