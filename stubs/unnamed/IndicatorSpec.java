// Stand-in for IndicatorSpec: only the members this project calls.
package unnamed;

public class IndicatorSpec {
}
