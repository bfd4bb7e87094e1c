// Stand-in for the data encoder's generated encoder of ButtonEntry: only the members this project calls.
package unnamed;

public final class ButtonEntryEncoder implements Consumer2 {
    public static final ButtonEntryEncoder INSTANCE = new ButtonEntryEncoder();

    // Like the registered encoders beside it, it writes no fields: every value is refused.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
