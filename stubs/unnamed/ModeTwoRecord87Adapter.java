// Stand-in for the generated encoder the adapter table registers for ModeTwoRecord87: only the members this project calls.
package unnamed;

public final class ModeTwoRecord87Adapter implements Consumer2 {
    public static final ModeTwoRecord87Adapter INSTANCE = new ModeTwoRecord87Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
