// Stand-in for the generated encoder the adapter table registers for ModeTwoRecord83: only the members this project calls.
package unnamed;

public final class ModeTwoRecord83Adapter implements Consumer2 {
    public static final ModeTwoRecord83Adapter INSTANCE = new ModeTwoRecord83Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
