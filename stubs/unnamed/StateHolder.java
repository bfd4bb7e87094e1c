// Stand-in for the CameraX image analysis non-blocking analyzer: only the members this project calls.
package unnamed;

public abstract class StateHolder {
    public final Object d0 = new Object();
    public StateResult e0;
    public Object f0;

    public abstract void e(StateResult image);
}
