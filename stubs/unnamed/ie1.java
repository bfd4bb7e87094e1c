// Stand-in for AndroidX Transition: only the members this project calls.
package unnamed;

/** A transition: v() removes a listener, y() runs its animators. */
public abstract class ie1 {
    public abstract void v(ActionTask listener);

    public abstract void y();
}
