// Stand-in for the data encoder's generated encoder of FontEntry: only the members this project calls.
package unnamed;

public final class FontEntryEncoder implements Consumer2 {
    public static final FontEntryEncoder INSTANCE = new FontEntryEncoder();

    // Like the registered encoders beside it: no FontEntry is ever handed over, so any value is the wrong type.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
