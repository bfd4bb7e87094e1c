// Stand-in for Material's BaseProgressIndicatorSpec: only the members this project calls.
package unnamed;

public class IndicatorSpec {
    public int[] colors = new int[0];
    public int[] indicatorColors = new int[0];
}
