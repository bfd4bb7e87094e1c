// Stand-in for the generated encoder the adapter table registers for NotificationGate: only the members this project calls.
package unnamed;

public final class NotificationGateAdapter implements Consumer2 {
    public static final NotificationGateAdapter INSTANCE = new NotificationGateAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
