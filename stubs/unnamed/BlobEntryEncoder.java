// Stand-in for the data encoder's generated encoder of BlobEntry: only the members this project calls.
package unnamed;

public final class BlobEntryEncoder implements Consumer2 {
    public static final BlobEntryEncoder INSTANCE = new BlobEntryEncoder();

    // Like the registered encoders beside it, it writes no fields: every value is refused.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
