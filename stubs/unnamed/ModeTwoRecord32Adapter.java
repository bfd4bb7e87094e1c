// Stand-in for the generated encoder the adapter table registers for ModeTwoRecord32: only the members this project calls.
package unnamed;

public final class ModeTwoRecord32Adapter implements Consumer2 {
    public static final ModeTwoRecord32Adapter INSTANCE = new ModeTwoRecord32Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
