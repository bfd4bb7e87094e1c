// Stand-in for the generated encoder the adapter table registers for ModeTwoRecord19: only the members this project calls.
package unnamed;

public final class ModeTwoRecord19Adapter implements Consumer2 {
    public static final ModeTwoRecord19Adapter INSTANCE = new ModeTwoRecord19Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
