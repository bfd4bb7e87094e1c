// Stand-in for PopupAutoCompleteTextView: only the members this project calls.
package unnamed;

public class PopupAutoCompleteTextView {
}
