// Stand-in for the generated encoder the adapter table registers for ModeTwoRecord18: only the members this project calls.
package unnamed;

public final class ModeTwoRecord18Adapter implements Consumer2 {
    public static final ModeTwoRecord18Adapter INSTANCE = new ModeTwoRecord18Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
