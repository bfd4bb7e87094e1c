// Stand-in for the data encoder's generated encoder of ShadowEntry: only the members this project calls.
package unnamed;

public final class ShadowEntryEncoder implements Consumer2 {
    public static final ShadowEntryEncoder INSTANCE = new ShadowEntryEncoder();

    // Like the registered encoders beside it: no ShadowEntry is ever handed over, so any value is the wrong type.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
