// Stand-in for MenuDelegate: only the members this project calls.
package unnamed;

public class MenuDelegate {
}
