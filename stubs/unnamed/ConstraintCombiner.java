// Stand-in for ConstraintCombiner: only the members this project calls.
package unnamed;

public class ConstraintCombiner {
}
