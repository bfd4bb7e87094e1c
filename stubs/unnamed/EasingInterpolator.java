// Stand-in for EasingInterpolator: only the members this project calls.
package unnamed;

public class EasingInterpolator {
}
