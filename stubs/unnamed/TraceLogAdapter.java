// Stand-in for the generated encoder the adapter table registers for TraceLog: only the members this project calls.
package unnamed;

public final class TraceLogAdapter implements Consumer2 {
    public static final TraceLogAdapter INSTANCE = new TraceLogAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
