// Stand-in for a library base class with a reset: only the members this project calls.
package unnamed;

public abstract class ColumnFilter {
    public abstract void reset();
}
