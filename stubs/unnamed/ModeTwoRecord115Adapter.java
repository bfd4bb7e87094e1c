// Stand-in for the generated encoder the adapter table registers for ModeTwoRecord115: only the members this project calls.
package unnamed;

public final class ModeTwoRecord115Adapter implements Consumer2 {
    public static final ModeTwoRecord115Adapter INSTANCE = new ModeTwoRecord115Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        // Always throws, where generated encoders add fields.
        throw new ClassCastException();
    }
}
