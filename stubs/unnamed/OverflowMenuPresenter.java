// Stand-in for the toolbar's overflow-menu presenter: only the members this project calls.
package unnamed;

public class OverflowMenuPresenter {
    // This stand-in never opens an overflow popup.
    public boolean isOverflowMenuShowing() {
        return false;
    }
}
