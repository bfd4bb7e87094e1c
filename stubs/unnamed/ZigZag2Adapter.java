// Stand-in for the generated encoder the adapter table registers for ZigZag2: only the members this project calls.
package unnamed;

public final class ZigZag2Adapter implements Consumer2 {
    public static final ZigZag2Adapter INSTANCE = new ZigZag2Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
