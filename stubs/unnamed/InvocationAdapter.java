// Stand-in for the generated encoder the adapter table registers for Invocation: only the members this project calls.
package unnamed;

public final class InvocationAdapter implements Consumer2 {
    public static final InvocationAdapter INSTANCE = new InvocationAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
