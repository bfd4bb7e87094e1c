// Stand-in for the data encoder's generated encoder of TagEntry: only the members this project calls.
package unnamed;

public final class TagEntryEncoder implements Consumer2 {
    public static final TagEntryEncoder INSTANCE = new TagEntryEncoder();

    // Like the registered encoders beside it: no TagEntry is ever handed over, so any value is the wrong type.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
