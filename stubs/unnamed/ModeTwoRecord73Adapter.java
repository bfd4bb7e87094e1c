// Stand-in for the generated encoder the adapter table registers for ModeTwoRecord73: only the members this project calls.
package unnamed;

public final class ModeTwoRecord73Adapter implements Consumer2 {
    public static final ModeTwoRecord73Adapter INSTANCE = new ModeTwoRecord73Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
