// Stand-in for a two-value state that reports a change: only the members this project calls.
package unnamed;

public abstract class SizeState {
    public int primary;
    public int secondary;

    public abstract void onChanged();
}
