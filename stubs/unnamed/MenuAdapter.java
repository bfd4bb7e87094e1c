// Stand-in for MenuAdapter: only the members this project calls.
package unnamed;

public class MenuAdapter {
}
