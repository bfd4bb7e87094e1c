// Stand-in for CornerEntry: only the members this project calls.
package unnamed;

public class CornerEntry {
}
