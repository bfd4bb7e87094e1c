// Stand-in for the generated encoder the adapter table registers for ResultCallback2: only the members this project calls.
package unnamed;

public final class ResultCallback2Adapter implements Consumer2 {
    public static final ResultCallback2Adapter INSTANCE = new ResultCallback2Adapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
