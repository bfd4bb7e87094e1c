// Stand-in for the generated encoder the adapter table registers for ModeTwoRecord66: only the members this project calls.
package unnamed;

public final class ModeTwoRecord66Adapter implements Consumer2 {
    public static final ModeTwoRecord66Adapter INSTANCE = new ModeTwoRecord66Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
