// Stand-in for the generated encoder the adapter table registers for ModeTwoRecord70: only the members this project calls.
package unnamed;

public final class ModeTwoRecord70Adapter implements Consumer2 {
    public static final ModeTwoRecord70Adapter INSTANCE = new ModeTwoRecord70Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
