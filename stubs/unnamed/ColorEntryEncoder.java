// Stand-in for the data encoder's generated encoder of ColorEntry: only the members this project calls.
package unnamed;

public final class ColorEntryEncoder implements Consumer2 {
    public static final ColorEntryEncoder INSTANCE = new ColorEntryEncoder();

    // Like the registered encoders beside it: no ColorEntry is ever handed over, so any value is the wrong type.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
