// Stand-in for PopupSpinner: only the members this project calls.
package unnamed;

public class PopupSpinner {
}
