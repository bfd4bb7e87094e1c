// Stand-in for a transition's propagation (TransitionPropagation): only the members this project calls.
package unnamed;

public abstract class PropagationPolicy {
}
