// Stand-in for SpinnerDropdownPopup: only the members this project calls.
package unnamed;

public class SpinnerDropdownPopup {
}
