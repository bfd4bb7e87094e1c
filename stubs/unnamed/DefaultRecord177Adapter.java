// Stand-in for the generated encoder the adapter table registers for DefaultRecord177: only the members this project calls.
package unnamed;

public final class DefaultRecord177Adapter implements Consumer2 {
    public static final DefaultRecord177Adapter INSTANCE = new DefaultRecord177Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
