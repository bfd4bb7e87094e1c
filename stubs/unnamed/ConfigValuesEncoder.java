// Stand-in for the data encoder's generated encoder of ConfigValues: only the members this project calls.
package unnamed;

public final class ConfigValuesEncoder implements Consumer2 {
    public static final ConfigValuesEncoder INSTANCE = new ConfigValuesEncoder();

    // Like the registered encoders beside it, it writes no fields: every value is refused.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
