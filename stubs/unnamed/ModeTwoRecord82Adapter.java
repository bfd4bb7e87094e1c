// Stand-in for the generated encoder the adapter table registers for ModeTwoRecord82: only the members this project calls.
package unnamed;

public final class ModeTwoRecord82Adapter implements Consumer2 {
    public static final ModeTwoRecord82Adapter INSTANCE = new ModeTwoRecord82Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
