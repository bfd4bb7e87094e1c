// Stand-in for PopupList: only the members this project calls.
package unnamed;

public class PopupList {
}
