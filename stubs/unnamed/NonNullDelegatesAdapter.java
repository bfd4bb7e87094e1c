// Stand-in for the generated encoder the adapter table registers for NonNullDelegates: only the members this project calls.
package unnamed;

public final class NonNullDelegatesAdapter implements Consumer2 {
    public static final NonNullDelegatesAdapter INSTANCE = new NonNullDelegatesAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
