// Stand-in for the data encoder's generated encoder of FooterEntry: only the members this project calls.
package unnamed;

public final class FooterEntryEncoder implements Consumer2 {
    public static final FooterEntryEncoder INSTANCE = new FooterEntryEncoder();

    // Like the registered encoders beside it: no FooterEntry is ever handed over, so any value is the wrong type.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
