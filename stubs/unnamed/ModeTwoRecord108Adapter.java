// Stand-in for the generated encoder the adapter table registers for ModeTwoRecord108: only the members this project calls.
package unnamed;

public final class ModeTwoRecord108Adapter implements Consumer2 {
    public static final ModeTwoRecord108Adapter INSTANCE = new ModeTwoRecord108Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        // Always throws, where generated encoders add fields.
        throw new ClassCastException();
    }
}
