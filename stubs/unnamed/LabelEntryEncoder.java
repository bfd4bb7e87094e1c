// Stand-in for the data encoder's generated encoder of LabelEntry: only the members this project calls.
package unnamed;

public final class LabelEntryEncoder implements Consumer2 {
    public static final LabelEntryEncoder INSTANCE = new LabelEntryEncoder();

    // Like the registered encoders beside it, it writes no fields: every value is refused.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
