// Stand-in for the ML Kit logging encoder of DateUtils2: only the members this project calls.
package unnamed;

public final class DateUtils2Encoder implements Consumer2 {
    public static final DateUtils2Encoder INSTANCE = new DateUtils2Encoder();

    // ML Kit logging needs Play services, which is not available, so nothing is encoded here.
    @Override
    public final void accept(Object value, Object context) {
        // Always throws; the real encoder writes fields.
        throw new ClassCastException();
    }
}
