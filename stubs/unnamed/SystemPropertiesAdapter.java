// Stand-in for the generated encoder the adapter table registers for SystemProperties: only the members this project calls.
package unnamed;

public final class SystemPropertiesAdapter implements Consumer2 {
    public static final SystemPropertiesAdapter INSTANCE = new SystemPropertiesAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
