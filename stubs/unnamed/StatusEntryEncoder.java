// Stand-in for the data encoder's generated encoder of StatusEntry: only the members this project calls.
package unnamed;

public final class StatusEntryEncoder implements Consumer2 {
    public static final StatusEntryEncoder INSTANCE = new StatusEntryEncoder();

    // Like the registered encoders beside it: no StatusEntry is ever handed over, so any value is the wrong type.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
