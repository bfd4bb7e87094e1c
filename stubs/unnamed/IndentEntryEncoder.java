// Stand-in for the data encoder's generated encoder of IndentEntry: only the members this project calls.
package unnamed;

public final class IndentEntryEncoder implements Consumer2 {
    public static final IndentEntryEncoder INSTANCE = new IndentEntryEncoder();

    // Like the registered encoders beside it: no IndentEntry is ever handed over, so any value is the wrong type.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
