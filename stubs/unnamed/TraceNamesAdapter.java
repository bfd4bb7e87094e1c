// Stand-in for the generated encoder the adapter table registers for TraceNames: only the members this project calls.
package unnamed;

public final class TraceNamesAdapter implements Consumer2 {
    public static final TraceNamesAdapter INSTANCE = new TraceNamesAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
