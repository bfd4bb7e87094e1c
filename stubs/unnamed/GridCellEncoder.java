// Stand-in for the data encoder's generated encoder of GridCell: only the members this project calls.
package unnamed;

public final class GridCellEncoder implements Consumer2 {
    public static final GridCellEncoder INSTANCE = new GridCellEncoder();

    // Like the registered encoders beside it: no GridCell is ever handed over, so any value is the wrong type.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
