// Stand-in for the generated encoder the adapter table registers for ModeTwoRecord80: only the members this project calls.
package unnamed;

public final class ModeTwoRecord80Adapter implements Consumer2 {
    public static final ModeTwoRecord80Adapter INSTANCE = new ModeTwoRecord80Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
