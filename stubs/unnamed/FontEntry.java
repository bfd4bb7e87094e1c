// Stand-in for FontEntry: only the members this project calls.
package unnamed;

public class FontEntry {
}
