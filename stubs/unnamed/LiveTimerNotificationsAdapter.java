// Stand-in for the generated encoder the adapter table registers for LiveTimerNotifications: only the members this project calls.
package unnamed;

public final class LiveTimerNotificationsAdapter implements Consumer2 {
    public static final LiveTimerNotificationsAdapter INSTANCE = new LiveTimerNotificationsAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
