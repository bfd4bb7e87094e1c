// Stand-in for the data encoder's generated encoder of ThemeAttributes: only the members this project calls.
package unnamed;

public final class ThemeAttributesEncoder implements Consumer2 {
    public static final ThemeAttributesEncoder INSTANCE = new ThemeAttributesEncoder();

    // Like the registered encoders beside it: no ThemeAttributes is ever handed over, so any value is the wrong type.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
