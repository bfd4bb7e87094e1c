// Stand-in for AnimatedValueDrawable: only the members this project calls.
package unnamed;

public class AnimatedValueDrawable {
}
