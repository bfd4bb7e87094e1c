// Stand-in for the generated encoder the adapter table registers for ModeTwoRecord53: only the members this project calls.
package unnamed;

public final class ModeTwoRecord53Adapter implements Consumer2 {
    public static final ModeTwoRecord53Adapter INSTANCE = new ModeTwoRecord53Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
