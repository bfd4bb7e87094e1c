// Stand-in for the generated encoder the adapter table registers for ModeTwoRecord74: only the members this project calls.
package unnamed;

public final class ModeTwoRecord74Adapter implements Consumer2 {
    public static final ModeTwoRecord74Adapter INSTANCE = new ModeTwoRecord74Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
