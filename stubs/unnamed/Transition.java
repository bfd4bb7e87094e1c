// Stand-in for Transition: only the members this project calls.
package unnamed;

public class Transition {
}
