// Stand-in for the data encoder's generated encoder of BorderStyleEntry: only the members this project calls.
package unnamed;

public final class BorderStyleEntryEncoder implements Consumer2 {
    public static final BorderStyleEntryEncoder INSTANCE = new BorderStyleEntryEncoder();

    // Like the registered encoders beside it: no BorderStyleEntry is ever handed over, so any value is the wrong type.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
