// Stand-in for the generated encoder the adapter table registers for TrustedCircleNotifier: only the members this project calls.
package unnamed;

public final class TrustedCircleNotifierAdapter implements Consumer2 {
    public static final TrustedCircleNotifierAdapter INSTANCE = new TrustedCircleNotifierAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
