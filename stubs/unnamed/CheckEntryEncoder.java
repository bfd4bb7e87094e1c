// Stand-in for the data encoder's generated encoder of CheckEntry: only the members this project calls.
package unnamed;

public final class CheckEntryEncoder implements Consumer2 {
    public static final CheckEntryEncoder INSTANCE = new CheckEntryEncoder();

    // Like the registered encoders beside it: no CheckEntry is ever handed over, so any value is the wrong type.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
