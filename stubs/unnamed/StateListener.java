// Stand-in for StateListener: only the members this project calls.
package unnamed;

public class StateListener {
}
