// Stand-in for the generated encoder the adapter table registers for ModeTwoRecord124: only the members this project calls.
package unnamed;

public final class ModeTwoRecord124Adapter implements Consumer2 {
    public static final ModeTwoRecord124Adapter INSTANCE = new ModeTwoRecord124Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        // Always throws, where generated encoders add fields.
        throw new ClassCastException();
    }
}
