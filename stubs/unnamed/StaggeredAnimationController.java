// Stand-in for StaggeredAnimationController: only the members this project calls.
package unnamed;

public class StaggeredAnimationController {
}
