// Stand-in for ColorMath: only the members this project calls.
package unnamed;

public class ColorMath {
}
