// Stand-in for ListPopupHelper: only the members this project calls.
package unnamed;

public class ListPopupHelper {
}
