// Stand-in for the generated encoder the adapter table registers for ModeTwoRecord62: only the members this project calls.
package unnamed;

public final class ModeTwoRecord62Adapter implements Consumer2 {
    public static final ModeTwoRecord62Adapter INSTANCE = new ModeTwoRecord62Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
