// Stand-in for ToggleEntry: only the members this project calls.
package unnamed;

public class ToggleEntry {
}
