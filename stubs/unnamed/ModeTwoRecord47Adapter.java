// Stand-in for the generated encoder the adapter table registers for ModeTwoRecord47: only the members this project calls.
package unnamed;

public final class ModeTwoRecord47Adapter implements Consumer2 {
    public static final ModeTwoRecord47Adapter INSTANCE = new ModeTwoRecord47Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
