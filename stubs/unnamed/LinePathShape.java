// Stand-in for LinePathShape: only the members this project calls.
package unnamed;

public class LinePathShape {
}
