// Stand-in for the generated encoder the adapter table registers for ModeTwoRecord96: only the members this project calls.
package unnamed;

public final class ModeTwoRecord96Adapter implements Consumer2 {
    public static final ModeTwoRecord96Adapter INSTANCE = new ModeTwoRecord96Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
