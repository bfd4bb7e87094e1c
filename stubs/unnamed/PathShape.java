// Stand-in for PathShape: only the members this project calls.
package unnamed;

public class PathShape {
}
