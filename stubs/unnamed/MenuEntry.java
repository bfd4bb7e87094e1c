// Stand-in for MenuEntry: only the members this project calls.
package unnamed;

public class MenuEntry {
}
