// Stand-in for the generated encoder the adapter table registers for ReminderAlarms: only the members this project calls.
package unnamed;

public final class ReminderAlarmsAdapter implements Consumer2 {
    public static final ReminderAlarmsAdapter INSTANCE = new ReminderAlarmsAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
