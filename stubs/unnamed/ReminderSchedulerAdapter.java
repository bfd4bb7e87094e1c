// Stand-in for the generated encoder the adapter table registers for ReminderScheduler: only the members this project calls.
package unnamed;

public final class ReminderSchedulerAdapter implements Consumer2 {
    public static final ReminderSchedulerAdapter INSTANCE = new ReminderSchedulerAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
