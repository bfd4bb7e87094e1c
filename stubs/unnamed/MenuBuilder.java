// Stand-in for AppCompat's MenuItemImpl: only the members this project calls.
package unnamed;

public class MenuBuilder {
    public boolean enabled = true;
    public MenuDelegate subMenu;

    public boolean isEnabled() {
        return enabled;
    }

    public boolean hasSubMenu() {
        return subMenu != null;
    }
}
