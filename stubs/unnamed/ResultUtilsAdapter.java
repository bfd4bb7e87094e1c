// Stand-in for the generated encoder the adapter table registers for ResultUtils: only the members this project calls.
package unnamed;

public final class ResultUtilsAdapter implements Consumer2 {
    public static final ResultUtilsAdapter INSTANCE = new ResultUtilsAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
