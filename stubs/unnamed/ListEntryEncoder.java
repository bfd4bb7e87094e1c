// Stand-in for the data encoder's generated encoder of ListEntry: only the members this project calls.
package unnamed;

public final class ListEntryEncoder implements Consumer2 {
    public static final ListEntryEncoder INSTANCE = new ListEntryEncoder();

    // Like the registered encoders beside it, it writes no fields: every value is refused.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
