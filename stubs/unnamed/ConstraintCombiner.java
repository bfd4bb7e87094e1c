// Stand-in for a coroutine channel type: only the members this project calls.
package unnamed;

public class ConstraintCombiner {
}
