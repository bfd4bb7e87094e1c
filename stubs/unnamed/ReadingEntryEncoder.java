// Stand-in for the data encoder's generated encoder of ReadingEntry: only the members this project calls.
package unnamed;

public final class ReadingEntryEncoder implements Consumer2 {
    public static final ReadingEntryEncoder INSTANCE = new ReadingEntryEncoder();

    // Like the registered encoders beside it, it writes no fields: every value is refused.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
