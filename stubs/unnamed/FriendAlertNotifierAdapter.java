// Stand-in for the generated encoder the adapter table registers for FriendAlertNotifier: only the members this project calls.
package unnamed;

public final class FriendAlertNotifierAdapter implements Consumer2 {
    public static final FriendAlertNotifierAdapter INSTANCE = new FriendAlertNotifierAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
