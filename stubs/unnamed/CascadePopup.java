// Stand-in for CascadePopup: only the members this project calls.
package unnamed;

public class CascadePopup {
}
