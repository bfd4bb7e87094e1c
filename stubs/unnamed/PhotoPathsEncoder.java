// Stand-in for the data encoder's generated encoder of PhotoPaths: only the members this project calls.
package unnamed;

public final class PhotoPathsEncoder implements Consumer2 {
    public static final PhotoPathsEncoder INSTANCE = new PhotoPathsEncoder();

    // Like the registered encoders beside it: no PhotoPaths is ever handed over, so any value is the wrong type.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
