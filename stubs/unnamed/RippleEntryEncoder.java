// Stand-in for the data encoder's generated encoder of RippleEntry: only the members this project calls.
package unnamed;

public final class RippleEntryEncoder implements Consumer2 {
    public static final RippleEntryEncoder INSTANCE = new RippleEntryEncoder();

    // Like the registered encoders beside it: no RippleEntry is ever handed over, so any value is the wrong type.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
