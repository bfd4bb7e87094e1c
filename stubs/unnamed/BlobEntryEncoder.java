// Stand-in for the data encoder's generated encoder of BlobEntry: only the members this project calls.
package unnamed;

public final class BlobEntryEncoder implements Consumer2 {
    public static final BlobEntryEncoder INSTANCE = new BlobEntryEncoder();

    // Like the registered encoders beside it: no BlobEntry is ever handed over, so any value is the wrong type.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
