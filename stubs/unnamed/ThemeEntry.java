// Stand-in for ThemeEntry: only the members this project calls.
package unnamed;

public class ThemeEntry {
}
