// Stand-in for the data encoder's generated encoder of AvatarEntry: only the members this project calls.
package unnamed;

public final class AvatarEntryEncoder implements Consumer2 {
    public static final AvatarEntryEncoder INSTANCE = new AvatarEntryEncoder();

    // Like the registered encoders beside it, it writes no fields: every value is refused.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
