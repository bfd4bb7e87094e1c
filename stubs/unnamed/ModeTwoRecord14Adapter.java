// Stand-in for the generated encoder the adapter table registers for ModeTwoRecord14: only the members this project calls.
package unnamed;

public final class ModeTwoRecord14Adapter implements Consumer2 {
    public static final ModeTwoRecord14Adapter INSTANCE = new ModeTwoRecord14Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
