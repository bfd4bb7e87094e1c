// Stand-in for InsetsControllerBase: only the members this project calls.
package unnamed;

public class InsetsControllerBase {
}
