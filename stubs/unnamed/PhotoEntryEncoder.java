// Stand-in for the data encoder's generated encoder of PhotoEntry: only the members this project calls.
package unnamed;

public final class PhotoEntryEncoder implements Consumer2 {
    public static final PhotoEntryEncoder INSTANCE = new PhotoEntryEncoder();

    // Like the registered encoders beside it: no PhotoEntry is ever handed over, so any value is the wrong type.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
