// Stand-in for the generated encoder the adapter table registers for ModeTwoRecord89: only the members this project calls.
package unnamed;

public final class ModeTwoRecord89Adapter implements Consumer2 {
    public static final ModeTwoRecord89Adapter INSTANCE = new ModeTwoRecord89Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
