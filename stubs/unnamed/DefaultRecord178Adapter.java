// Stand-in for the generated encoder the adapter table registers for DefaultRecord178: only the members this project calls.
package unnamed;

public final class DefaultRecord178Adapter implements Consumer2 {
    public static final DefaultRecord178Adapter INSTANCE = new DefaultRecord178Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
