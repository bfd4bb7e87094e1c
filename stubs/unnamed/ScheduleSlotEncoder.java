// Stand-in for the ML Kit logging encoder of ScheduleSlot: only the members this project calls.
package unnamed;

public final class ScheduleSlotEncoder implements Consumer2 {
    public static final ScheduleSlotEncoder INSTANCE = new ScheduleSlotEncoder();

    // ML Kit logging needs Play services, which is not available, so nothing is encoded here.
    @Override
    public final void accept(Object value, Object context) {
        // Always throws, where a real encoder writes the value's fields to the context.
        throw new ClassCastException();
    }
}
