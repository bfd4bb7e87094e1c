// Stand-in for the data encoder's generated encoder of DateUtils2: only the members this project calls.
package unnamed;

public final class DateUtils2Encoder implements Consumer2 {
    public static final DateUtils2Encoder INSTANCE = new DateUtils2Encoder();

    // Like the registered encoders beside it, it writes no fields: every value is refused.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
