// Stand-in for the data encoder's generated encoder of IconEntry: only the members this project calls.
package unnamed;

public final class IconEntryEncoder implements Consumer2 {
    public static final IconEntryEncoder INSTANCE = new IconEntryEncoder();

    // Like the registered encoders beside it: no IconEntry is ever handed over, so any value is the wrong type.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
