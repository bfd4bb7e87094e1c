// Stand-in for the generated encoder the adapter table registers for ModeTwoRecord16: only the members this project calls.
package unnamed;

public final class ModeTwoRecord16Adapter implements Consumer2 {
    public static final ModeTwoRecord16Adapter INSTANCE = new ModeTwoRecord16Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
