// Stand-in for the data encoder's generated encoder of FormatEntry: only the members this project calls.
package unnamed;

public final class FormatEntryEncoder implements Consumer2 {
    public static final FormatEntryEncoder INSTANCE = new FormatEntryEncoder();

    // Like the registered encoders beside it: no FormatEntry is ever handed over, so any value is the wrong type.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
