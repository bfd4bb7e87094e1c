// Stand-in for Initializer: only the members this project calls.
package unnamed;

public class Initializer {
}
