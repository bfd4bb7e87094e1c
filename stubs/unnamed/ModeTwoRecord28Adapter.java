// Stand-in for the generated encoder the adapter table registers for ModeTwoRecord28: only the members this project calls.
package unnamed;

public final class ModeTwoRecord28Adapter implements Consumer2 {
    public static final ModeTwoRecord28Adapter INSTANCE = new ModeTwoRecord28Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
