// Stand-in for the generated encoder the adapter table registers for MatrixUtils: only the members this project calls.
package unnamed;

public final class MatrixUtilsAdapter implements Consumer2 {
    public static final MatrixUtilsAdapter INSTANCE = new MatrixUtilsAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
