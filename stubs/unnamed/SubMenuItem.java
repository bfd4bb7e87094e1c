// Stand-in for SubMenuItem: only the members this project calls.
package unnamed;

public class SubMenuItem {
}
