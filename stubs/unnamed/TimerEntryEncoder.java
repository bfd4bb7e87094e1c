// Stand-in for the data encoder's generated encoder of TimerEntry: only the members this project calls.
package unnamed;

public final class TimerEntryEncoder implements Consumer2 {
    public static final TimerEntryEncoder INSTANCE = new TimerEntryEncoder();

    // Like the registered encoders beside it: no TimerEntry is ever handed over, so any value is the wrong type.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
