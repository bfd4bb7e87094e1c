// Stand-in for the AndroidX transition behind an overlay listener: only the members this project calls.
package unnamed;

public abstract class TransitionHost extends Transition {
}
