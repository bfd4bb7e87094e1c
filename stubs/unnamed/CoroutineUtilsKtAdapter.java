// Stand-in for the generated encoder the adapter table registers for CoroutineUtilsKt: only the members this project calls.
package unnamed;

public final class CoroutineUtilsKtAdapter implements Consumer2 {
    public static final CoroutineUtilsKtAdapter INSTANCE = new CoroutineUtilsKtAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
