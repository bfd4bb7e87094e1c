// Stand-in for the data encoder's generated encoder of HeaderEntry: only the members this project calls.
package unnamed;

public final class HeaderEntryEncoder implements Consumer2 {
    public static final HeaderEntryEncoder INSTANCE = new HeaderEntryEncoder();

    // Like the registered encoders beside it: no HeaderEntry is ever handed over, so any value is the wrong type.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
