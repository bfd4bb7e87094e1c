// Stand-in for DragEntry: only the members this project calls.
package unnamed;

public class DragEntry {
}
