// Stand-in for IndicatorAnimator: only the members this project calls.
package unnamed;

public class IndicatorAnimator {
}
