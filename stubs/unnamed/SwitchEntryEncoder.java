// Stand-in for the ML Kit logging encoder of SwitchEntry: only the members this project calls.
package unnamed;

public final class SwitchEntryEncoder implements Consumer2 {
    public static final SwitchEntryEncoder INSTANCE = new SwitchEntryEncoder();

    // ML Kit logging needs Play services, which is not available, so nothing is encoded here.
    @Override
    public final void accept(Object value, Object context) {
        // Always throws; ML Kit's encoder writes the fields instead.
        throw new ClassCastException();
    }
}
