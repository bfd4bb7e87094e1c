// Stand-in for PopupController: only the members this project calls.
package unnamed;

public class PopupController {
}
