// Stand-in for AppCompat's ActionMenuItemView holder: only the members this project calls.
package unnamed;

public class MenuItemHolder {
    public MenuDelegate delegate;
}
