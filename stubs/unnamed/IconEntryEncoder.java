// Stand-in for the data encoder's generated encoder of IconEntry: only the members this project calls.
package unnamed;

public final class IconEntryEncoder implements Consumer2 {
    public static final IconEntryEncoder INSTANCE = new IconEntryEncoder();

    // Like the registered encoders beside it, it writes no fields: every value is refused.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
