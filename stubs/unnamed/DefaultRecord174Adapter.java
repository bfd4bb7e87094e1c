// Stand-in for the generated encoder the adapter table registers for DefaultRecord174: only the members this project calls.
package unnamed;

public final class DefaultRecord174Adapter implements Consumer2 {
    public static final DefaultRecord174Adapter INSTANCE = new DefaultRecord174Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
