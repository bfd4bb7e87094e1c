// Stand-in for the generated encoder the adapter table registers for ModeTwoRecord35: only the members this project calls.
package unnamed;

public final class ModeTwoRecord35Adapter implements Consumer2 {
    public static final ModeTwoRecord35Adapter INSTANCE = new ModeTwoRecord35Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
