// Stand-in for TransitionCallback: only the members this project calls.
package unnamed;

public class TransitionCallback {
}
