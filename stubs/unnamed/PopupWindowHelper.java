// Stand-in for PopupWindowHelper: only the members this project calls.
package unnamed;

public class PopupWindowHelper {
}
