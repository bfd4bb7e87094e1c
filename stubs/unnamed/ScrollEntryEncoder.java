// Stand-in for the data encoder's generated encoder of ScrollEntry: only the members this project calls.
package unnamed;

public final class ScrollEntryEncoder implements Consumer2 {
    public static final ScrollEntryEncoder INSTANCE = new ScrollEntryEncoder();

    // Like the registered encoders beside it: no ScrollEntry is ever handed over, so any value is the wrong type.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
