// Stand-in for ElevationDelegate: only the members this project calls.
package unnamed;

public class ElevationDelegate {
}
