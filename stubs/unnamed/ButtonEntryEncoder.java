// Stand-in for the data encoder's generated encoder of ButtonEntry: only the members this project calls.
package unnamed;

public final class ButtonEntryEncoder implements Consumer2 {
    public static final ButtonEntryEncoder INSTANCE = new ButtonEntryEncoder();

    // Like the registered encoders beside it: no ButtonEntry is ever handed over, so any value is the wrong type.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
