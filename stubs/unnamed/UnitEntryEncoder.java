// Stand-in for the ML Kit logging encoder of UnitEntry: only the members this project calls.
package unnamed;

public final class UnitEntryEncoder implements Consumer2 {
    public static final UnitEntryEncoder INSTANCE = new UnitEntryEncoder();

    // ML Kit logging needs Play services, which is not available, so nothing is encoded here.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
