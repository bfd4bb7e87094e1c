// Stand-in for Material SideSheetBehavior.StateSettlingTracker: only the members this project calls.
package unnamed;

/** The state a side sheet is settling to, and whether a settle step is posted. */
public class SideSheetHolder {
    public final Object behavior;
    public int targetState;
    public boolean posted;

    public SideSheetHolder(Object behavior) {
        this.behavior = behavior;
    }

    /**
     * Stores state only; Material's tracker also posts a settle step.
     */
    public void settleTo(int state) {
        this.targetState = state;
    }
}
