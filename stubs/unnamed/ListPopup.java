// Stand-in for ListPopup: only the members this project calls.
package unnamed;

public class ListPopup {
}
