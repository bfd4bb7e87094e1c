// Stand-in for the data encoder's generated encoder of ShareLink: only the members this project calls.
package unnamed;

public final class ShareLinkEncoder implements Consumer2 {
    public static final ShareLinkEncoder INSTANCE = new ShareLinkEncoder();

    // Like the registered encoders beside it, it writes no fields: every value is refused.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
