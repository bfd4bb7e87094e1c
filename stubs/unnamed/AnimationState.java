// Stand-in for AnimationState: only the members this project calls.
package unnamed;

public class AnimationState {
}
