// Stand-in for the data encoder's generated encoder of GridCell: only the members this project calls.
package unnamed;

public final class GridCellEncoder implements Consumer2 {
    public static final GridCellEncoder INSTANCE = new GridCellEncoder();

    // Like the registered encoders beside it, it writes no fields: every value is refused.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
