// Stand-in for Lifecycle: only the members this project calls.
package unnamed;

public class Lifecycle {
}
