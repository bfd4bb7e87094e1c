// Stand-in for the generated encoder the adapter table registers for ModeTwoRecord111: only the members this project calls.
package unnamed;

public final class ModeTwoRecord111Adapter implements Consumer2 {
    public static final ModeTwoRecord111Adapter INSTANCE = new ModeTwoRecord111Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        // Always throws, where generated encoders add fields.
        throw new ClassCastException();
    }
}
