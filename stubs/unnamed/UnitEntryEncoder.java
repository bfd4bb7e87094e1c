// Stand-in for the data encoder's generated encoder of UnitEntry: only the members this project calls.
package unnamed;

public final class UnitEntryEncoder implements Consumer2 {
    public static final UnitEntryEncoder INSTANCE = new UnitEntryEncoder();

    // Like the registered encoders beside it: no UnitEntry is ever handed over, so any value is the wrong type.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
