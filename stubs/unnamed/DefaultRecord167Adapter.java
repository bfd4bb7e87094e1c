// Stand-in for the generated encoder the adapter table registers for DefaultRecord167: only the members this project calls.
package unnamed;

public final class DefaultRecord167Adapter implements Consumer2 {
    public static final DefaultRecord167Adapter INSTANCE = new DefaultRecord167Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
