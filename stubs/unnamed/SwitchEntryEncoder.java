// Stand-in for the data encoder's generated encoder of SwitchEntry: only the members this project calls.
package unnamed;

public final class SwitchEntryEncoder implements Consumer2 {
    public static final SwitchEntryEncoder INSTANCE = new SwitchEntryEncoder();

    // Like the registered encoders beside it: no SwitchEntry is ever handed over, so any value is the wrong type.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
