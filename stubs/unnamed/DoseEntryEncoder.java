// Stand-in for the data encoder's generated encoder of DoseEntry: only the members this project calls.
package unnamed;

public final class DoseEntryEncoder implements Consumer2 {
    public static final DoseEntryEncoder INSTANCE = new DoseEntryEncoder();

    // Like the registered encoders beside it: no DoseEntry is ever handed over, so any value is the wrong type.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
