// Stand-in for the generated encoder the adapter table registers for ModeTwoRecord48: only the members this project calls.
package unnamed;

public final class ModeTwoRecord48Adapter implements Consumer2 {
    public static final ModeTwoRecord48Adapter INSTANCE = new ModeTwoRecord48Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
