// Stand-in for Material SideSheetBehavior.StateSettlingTracker: only the members this project calls.
package unnamed;

/** Settles a side sheet to targetState, frame by frame while the drag helper keeps settling. */
public class SideSheetHolder {
    public final Object behavior;
    public int targetState;
    public boolean posted;

    public SideSheetHolder(Object behavior) {
        this.behavior = behavior;
    }

    public void settleTo(int state) {
        this.targetState = state;
    }
}
