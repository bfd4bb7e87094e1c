// Stand-in for the data encoder's generated encoder of BadgeEntry: only the members this project calls.
package unnamed;

public final class BadgeEntryEncoder implements Consumer2 {
    public static final BadgeEntryEncoder INSTANCE = new BadgeEntryEncoder();

    // Like the registered encoders beside it, it writes no fields: every value is refused.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
