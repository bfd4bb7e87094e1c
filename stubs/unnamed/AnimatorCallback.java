// Stand-in for AnimatorCallback: only the members this project calls.
package unnamed;

public class AnimatorCallback {
}
