// Stand-in for the generated encoder the adapter table registers for ModeTwoRecord104: only the members this project calls.
package unnamed;

public final class ModeTwoRecord104Adapter implements Consumer2 {
    public static final ModeTwoRecord104Adapter INSTANCE = new ModeTwoRecord104Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        // Always throws, where generated encoders add fields.
        throw new ClassCastException();
    }
}
