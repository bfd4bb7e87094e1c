// Stand-in for MenuItemHolder: only the members this project calls.
package unnamed;

public class MenuItemHolder {
}
