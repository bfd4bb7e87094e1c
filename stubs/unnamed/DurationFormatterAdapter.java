// Stand-in for the generated encoder the adapter table registers for DurationFormatter: only the members this project calls.
package unnamed;

public final class DurationFormatterAdapter implements Consumer2 {
    public static final DurationFormatterAdapter INSTANCE = new DurationFormatterAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
