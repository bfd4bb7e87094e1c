// Stand-in for the data encoder's generated encoder of ValidationEntry: only the members this project calls.
package unnamed;

public final class ValidationEntryEncoder implements Consumer2 {
    public static final ValidationEntryEncoder INSTANCE = new ValidationEntryEncoder();

    // Like the registered encoders beside it: no ValidationEntry is ever handed over, so any value is the wrong type.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
