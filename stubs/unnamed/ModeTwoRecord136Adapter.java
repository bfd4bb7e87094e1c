// Stand-in for the generated encoder the adapter table registers for ModeTwoRecord136: only the members this project calls.
package unnamed;

public final class ModeTwoRecord136Adapter implements Consumer2 {
    public static final ModeTwoRecord136Adapter INSTANCE = new ModeTwoRecord136Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
