// Stand-in for AppCompat's MenuBuilder (the menu): only the members this project calls.
package unnamed;

import android.view.MenuItem;

/** A menu: its items' actions, group dividers and the presenters it refreshes. */
public class MenuDelegate {
    public boolean forceVisible;
    public boolean groupDividerEnabled;
    public boolean expanded;

    /** Runs item's action; this stand-in's items carry none, so nothing is invoked. */
    public boolean dispatch(MenuBuilder item, MenuPresenter presenter, int flags) {
        return false;
    }

    /** Runs item's action; this stand-in's items carry none, so nothing is invoked. */
    public boolean performItemAction(MenuItem item, MenuPresenter presenter, int flags) {
        return false;
    }

    /** Marks the items changed; a stand-in with no presenters has nothing to redraw. */
    public void refresh(boolean structureChanged) {
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setGroupDividerEnabled(boolean enabled) {
        this.groupDividerEnabled = enabled;
    }
}
