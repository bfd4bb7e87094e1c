// Stand-in for the generated encoder the adapter table registers for DefaultRecord183: only the members this project calls.
package unnamed;

public final class DefaultRecord183Adapter implements Consumer2 {
    public static final DefaultRecord183Adapter INSTANCE = new DefaultRecord183Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
